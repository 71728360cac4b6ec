// Stand-in for axs.wsm.beans.WsmBean of the maker's library, outside this project.
package axs.wsm.beans;

public class WsmBean extends ExtCoreBean {

	private boolean superWsmEnabled;
	private boolean virtualIpEnabled;
	private String timeZone;
	private boolean clustered;
	private int xatlasId;

	public boolean isSuperWsmEnabled() {
		return superWsmEnabled;
	}

	public void setSuperWsmEnabled(boolean superWsmEnabled) {
		this.superWsmEnabled = superWsmEnabled;
	}

	public boolean isVirtualIpEnabled() {
		return virtualIpEnabled;
	}

	public void setVirtualIpEnabled(boolean virtualIpEnabled) {
		this.virtualIpEnabled = virtualIpEnabled;
	}

	public String getTimeZone() {
		return timeZone;
	}

	public void setTimeZone(String timeZone) {
		this.timeZone = timeZone;
	}

	public boolean isClustered() {
		return clustered;
	}

	public void setClustered(boolean clustered) {
		this.clustered = clustered;
	}

	public int getXatlasId() {
		return xatlasId;
	}

	public void setXatlasId(int xatlasId) {
		this.xatlasId = xatlasId;
	}
}
