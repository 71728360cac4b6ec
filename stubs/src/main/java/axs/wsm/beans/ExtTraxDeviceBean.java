// Stand-in for axs.wsm.beans.ExtTraxDeviceBean of the maker's library, outside this project: a Trax terminal.
package axs.wsm.beans;

public class ExtTraxDeviceBean extends ExtFieldDeviceBean {

	private String group;
	private String ipAddress;
	private int address;
	private int netDeviceId;
	private boolean modemLink;
	private boolean encryptionSupported;
	private boolean encrypted;
	private String encryptionPassword;

	public String getGroup() {
		return group;
	}

	public void setGroup(String group) {
		this.group = group;
	}

	public String getIpAddress() {
		return ipAddress;
	}

	public void setIpAddress(String ipAddress) {
		this.ipAddress = ipAddress;
	}

	public int getAddress() {
		return address;
	}

	public void setAddress(int address) {
		this.address = address;
	}

	public int getNetDeviceId() {
		return netDeviceId;
	}

	public void setNetDeviceId(int netDeviceId) {
		this.netDeviceId = netDeviceId;
	}

	public boolean isModemLink() {
		return modemLink;
	}

	public void setModemLink(boolean modemLink) {
		this.modemLink = modemLink;
	}

	public boolean isEncryptionSupported() {
		return encryptionSupported;
	}

	public void setEncryptionSupported(boolean encryptionSupported) {
		this.encryptionSupported = encryptionSupported;
	}

	public boolean isEncrypted() {
		return encrypted;
	}

	public void setEncrypted(boolean encrypted) {
		this.encrypted = encrypted;
	}

	public String getEncryptionPassword() {
		return encryptionPassword;
	}

	public void setEncryptionPassword(String encryptionPassword) {
		this.encryptionPassword = encryptionPassword;
	}
}
