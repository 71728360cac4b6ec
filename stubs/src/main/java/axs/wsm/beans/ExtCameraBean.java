// Stand-in for axs.wsm.beans.ExtCameraBean of the maker's library, outside this project: a camera of a video server.
package axs.wsm.beans;

public class ExtCameraBean extends ExtAxsBean {

	private byte cameraType;
	private byte cameraCode;
	private int netDeviceId;
	private int address;
	private String ipAddress;
	private int port;
	private String user;
	private byte[] password;
	private byte authorizationType;
	private boolean keepAspectRatio;
	private byte fps;
	private int[] stations;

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

	public String getUser() {
		return user;
	}

	public void setUser(String user) {
		this.user = user;
	}

	public byte[] getPassword() {
		return password;
	}

	public void setPassword(byte[] password) {
		this.password = password;
	}

	public byte getAuthorizationType() {
		return authorizationType;
	}

	public void setAuthorizationType(byte authorizationType) {
		this.authorizationType = authorizationType;
	}

	public boolean isKeepAspectRatio() {
		return keepAspectRatio;
	}

	public void setKeepAspectRatio(boolean keepAspectRatio) {
		this.keepAspectRatio = keepAspectRatio;
	}

	public byte getFps() {
		return fps;
	}

	public void setFps(byte fps) {
		this.fps = fps;
	}

	public int[] getStations() {
		return stations;
	}

	public void setStations(int[] stations) {
		this.stations = stations;
	}
}
