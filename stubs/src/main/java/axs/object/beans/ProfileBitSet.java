// Stand-in for axs.object.beans.ProfileBitSet of the maker's library, outside this project.
package axs.object.beans;

import java.io.Serializable;

import axs.db.util.HugeBitSet;

public class ProfileBitSet implements Serializable {

	private static final long serialVersionUID = 1L;

	private HugeBitSet profile;
	private byte profileType;

	public HugeBitSet getProfile() {
		if (profile == null) {
			profile = new HugeBitSet(512);
		}
		return profile;
	}

	public void setProfile(HugeBitSet profile) {
		this.profile = profile;
	}

	public byte getProfileType() {
		return profileType;
	}

	public void setProfileType(byte profileType) {
		this.profileType = profileType;
	}
}
