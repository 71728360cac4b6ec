// Stand-in for axs.wsm.beans.ExtFMCBean of the maker's library, outside this project.
package axs.wsm.beans;

public class ExtFMCBean extends ExtAxsBean {

	private boolean wsmHttpTunnel;
	private boolean wsmHttpReverseTunnel;
	private String language;
	private String ipAddress;
	private int sharedLoadGroupId;

	public boolean isWsmHttpTunnel() {
		return wsmHttpTunnel;
	}

	public void setWsmHttpTunnel(boolean wsmHttpTunnel) {
		this.wsmHttpTunnel = wsmHttpTunnel;
	}

	public boolean isWsmHttpReverseTunnel() {
		return wsmHttpReverseTunnel;
	}

	public void setWsmHttpReverseTunnel(boolean wsmHttpReverseTunnel) {
		this.wsmHttpReverseTunnel = wsmHttpReverseTunnel;
	}

	public String getLanguage() {
		return language;
	}

	public void setLanguage(String language) {
		this.language = language;
	}

	public String getIpAddress() {
		return ipAddress;
	}

	public void setIpAddress(String ipAddress) {
		this.ipAddress = ipAddress;
	}

	public int getSharedLoadGroupId() {
		return sharedLoadGroupId;
	}

	public void setSharedLoadGroupId(int sharedLoadGroupId) {
		this.sharedLoadGroupId = sharedLoadGroupId;
	}
}
