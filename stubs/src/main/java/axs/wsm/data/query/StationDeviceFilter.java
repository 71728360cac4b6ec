// Stand-in for axs.wsm.data.query.StationDeviceFilter of the maker's library, outside this project.
package axs.wsm.data.query;

import axs.xatlas.types.StationDeviceConstants;

public class StationDeviceFilter extends Filter {

	private static final long serialVersionUID = 1L;

	private byte defaultDevice;
	private String[] deviceTypes;
	private byte enabled;
	private int stationId;
	private StationDeviceConstants deviceType;

	public StationDeviceFilter() {
		super((short) 169);
	}

	public byte getDefaultDevice() {
		return defaultDevice;
	}

	public void setDefaultDevice(byte defaultDevice) {
		this.defaultDevice = defaultDevice;
	}

	public String[] getDeviceTypes() {
		return deviceTypes;
	}

	public void setDeviceTypes(String[] deviceTypes) {
		this.deviceTypes = deviceTypes;
	}

	public byte getEnabled() {
		return enabled;
	}

	public void setEnabled(byte enabled) {
		this.enabled = enabled;
	}

	public int getStationId() {
		return stationId;
	}

	public void setStationId(int stationId) {
		this.stationId = stationId;
	}

	public StationDeviceConstants getDeviceType() {
		return deviceType;
	}

	public void setDeviceType(StationDeviceConstants deviceType) {
		this.deviceType = deviceType;
	}
}
