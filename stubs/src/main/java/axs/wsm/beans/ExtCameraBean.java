// Stand-in for axs.wsm.beans.ExtCameraBean of the maker's library, outside this project: a camera of a video server.
package axs.wsm.beans;

public class ExtCameraBean extends ExtAxsBean {

	private byte cameraType;
	private byte cameraCode;
	private int netDeviceId;
	private int address;
	private String ipAddress;
	private int port;

	public byte getCameraType() {
		return cameraType;
	}

	public void setCameraType(byte cameraType) {
		this.cameraType = cameraType;
	}

	public byte getCameraCode() {
		return cameraCode;
	}

	public void setCameraCode(byte cameraCode) {
		this.cameraCode = cameraCode;
	}

	public int getNetDeviceId() {
		return netDeviceId;
	}

	public void setNetDeviceId(int netDeviceId) {
		this.netDeviceId = netDeviceId;
	}

	public int getAddress() {
		return address;
	}

	public void setAddress(int address) {
		this.address = address;
	}

	public String getIpAddress() {
		return ipAddress;
	}

	public void setIpAddress(String ipAddress) {
		this.ipAddress = ipAddress;
	}

	public int getPort() {
		return port;
	}

	public void setPort(int port) {
		this.port = port;
	}
}
