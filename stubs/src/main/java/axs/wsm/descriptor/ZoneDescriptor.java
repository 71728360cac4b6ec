// Stand-in for axs.wsm.descriptor.ZoneDescriptor of the maker's library, outside this project.
package axs.wsm.descriptor;

public class ZoneDescriptor extends ControllableDescriptor {

	private static final long serialVersionUID = 1L;

	private byte typology;
	private int secId;
	private boolean external;

	public byte getTypology() {
		return typology;
	}

	public void setTypology(byte typology) {
		this.typology = typology;
	}

	public int getSecId() {
		return secId;
	}

	public void setSecId(int secId) {
		this.secId = secId;
	}

	public boolean isExternal() {
		return external;
	}

	public void setExternal(boolean external) {
		this.external = external;
	}
}
