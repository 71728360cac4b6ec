// Stand-in for axs.wsm.descriptor.FieldProfileDescriptor of the maker's library, outside this project.
package axs.wsm.descriptor;

public class FieldProfileDescriptor extends BaseDescriptor {

	private static final long serialVersionUID = 1L;

	private byte profileType;

	public byte getProfileType() {
		return profileType;
	}

	public void setProfileType(byte profileType) {
		this.profileType = profileType;
	}
}
