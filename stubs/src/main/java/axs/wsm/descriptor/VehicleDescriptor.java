// Stand-in for axs.wsm.descriptor.VehicleDescriptor of the maker's library, outside this project.
package axs.wsm.descriptor;

public class VehicleDescriptor extends BaseDescriptor {

	private static final long serialVersionUID = 1L;

	private String identifier;

	public String getIdentifier() {
		return identifier;
	}

	public void setIdentifier(String identifier) {
		this.identifier = identifier;
	}
}
