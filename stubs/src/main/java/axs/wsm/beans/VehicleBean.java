// Stand-in for axs.wsm.beans.VehicleBean of the maker's library, outside this project: a vehicle.
package axs.wsm.beans;

public class VehicleBean extends ExtCoreBean {

	private String plate;
	private String shortName;
	private String identifier;
	private boolean trailer;
	private String trailerPlate;
	private byte typology;
	private byte fuel;
	private boolean enabled;
	private boolean allowed;

	public String getPlate() {
		return plate;
	}

	public void setPlate(String plate) {
		this.plate = plate;
	}

	public String getShortName() {
		return shortName;
	}

	public void setShortName(String shortName) {
		this.shortName = shortName;
	}

	public String getIdentifier() {
		return identifier;
	}

	public void setIdentifier(String identifier) {
		this.identifier = identifier;
	}

	public boolean isTrailer() {
		return trailer;
	}

	public void setTrailer(boolean trailer) {
		this.trailer = trailer;
	}

	public String getTrailerPlate() {
		return trailerPlate;
	}

	public void setTrailerPlate(String trailerPlate) {
		this.trailerPlate = trailerPlate;
	}

	public byte getTypology() {
		return typology;
	}

	public void setTypology(byte typology) {
		this.typology = typology;
	}

	public byte getFuel() {
		return fuel;
	}

	public void setFuel(byte fuel) {
		this.fuel = fuel;
	}

	public boolean isEnabled() {
		return enabled;
	}

	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}

	public boolean isAllowed() {
		return allowed;
	}

	public void setAllowed(boolean allowed) {
		this.allowed = allowed;
	}
}
