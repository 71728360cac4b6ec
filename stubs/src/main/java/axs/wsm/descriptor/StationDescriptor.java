// Stand-in for axs.wsm.descriptor.StationDescriptor of the maker's library, outside this project.
package axs.wsm.descriptor;

import axs.xatlas.types.StationConstants.Typology;

public class StationDescriptor extends BaseDescriptor {

	private static final long serialVersionUID = 1L;

	private String identifier;
	private Typology typology = Typology.JAVA_CLIENT;
	private boolean identified;
	private boolean unidentifiable;

	public String getIdentifier() {
		return identifier;
	}

	public void setIdentifier(String identifier) {
		this.identifier = identifier;
	}

	public Typology getTypology() {
		return typology;
	}

	public void setTypology(Typology typology) {
		this.typology = typology;
	}

	public boolean isIdentified() {
		return identified;
	}

	public void setIdentified(boolean identified) {
		this.identified = identified;
	}

	public boolean isUnidentifiable() {
		return unidentifiable;
	}

	public void setUnidentifiable(boolean unidentifiable) {
		this.unidentifiable = unidentifiable;
	}
}
