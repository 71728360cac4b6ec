// Stand-in for axs.wsm.beans.VehicleBean of the maker's library, outside this project: a vehicle.
package axs.wsm.beans;

public class VehicleBean extends ExtCoreBean {

	private boolean trailer;
	private boolean allowed;

	public boolean isTrailer() {
		return trailer;
	}

	public void setTrailer(boolean trailer) {
		this.trailer = trailer;
	}

	public boolean isAllowed() {
		return allowed;
	}

	public void setAllowed(boolean allowed) {
		this.allowed = allowed;
	}
}
