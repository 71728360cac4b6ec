// Stand-in for axs.wsm.beans.ExtFieldProfileBean of the maker's library, outside this project: a field profile of Xpoint terminals.
package axs.wsm.beans;

import axs.object.beans.ProfileBitSet;

public class ExtFieldProfileBean extends ExtCoreBean {

	private static final long serialVersionUID = 1L;

	private ProfileBitSet profile = new ProfileBitSet();
	private int[] functionKeys = new int[8];

	public ProfileBitSet getProfile() {
		return profile;
	}

	public void setProfile(ProfileBitSet profile) {
		this.profile = profile;
	}

	public byte getProfileType() {
		return profile == null ? 0 : profile.getProfileType();
	}

	public int[] getFunctionKeys() {
		return functionKeys;
	}

	public void setFunctionKeys(int[] functionKeys) {
		this.functionKeys = functionKeys;
	}
}
