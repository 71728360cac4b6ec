// Stand-in for axs.wsm.beans.ExtVcrSpectivaBean of the maker's library, outside this project: a Spectiva video server.
package axs.wsm.beans;

public class ExtVcrSpectivaBean extends ExtAxsBean {

	private byte cameraType;
	private String ipAddress;
	private String user;
	private byte[] password;

	public byte getCameraType() {
		return cameraType;
	}

	public void setCameraType(byte cameraType) {
		this.cameraType = cameraType;
	}

	public String getIpAddress() {
		return ipAddress;
	}

	public void setIpAddress(String ipAddress) {
		this.ipAddress = ipAddress;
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
}
