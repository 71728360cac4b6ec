// Stand-in for axs.wsm.descriptor.StationDeviceDescriptor of the maker's library, outside this project.
package axs.wsm.descriptor;

public class StationDeviceDescriptor extends ChildDescriptor {

	private static final long serialVersionUID = 1L;

	private int stationId;

	public int getStationId() {
		return stationId;
	}

	public void setStationId(int stationId) {
		this.stationId = stationId;
	}
}
