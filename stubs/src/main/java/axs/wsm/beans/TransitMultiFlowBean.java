// Stand-in for axs.wsm.beans.TransitMultiFlowBean of the maker's library, outside this project: a multi-flow transit configuration.
package axs.wsm.beans;

public class TransitMultiFlowBean extends ExtCoreBean {

	private byte flowType = 2;
	private int flowNum = 1;
	private Integer configurationId;
	private boolean enable;
	private byte userSystemUser;
	private boolean controlPerformed;
	private boolean controlAnomaly;

	public byte getFlowType() {
		return flowType;
	}

	public void setFlowType(byte flowType) {
		this.flowType = flowType;
	}

	public int getFlowNum() {
		return flowNum;
	}

	public void setFlowNum(int flowNum) {
		this.flowNum = flowNum;
	}

	public Integer getConfigurationId() {
		return configurationId;
	}

	public void setConfigurationId(Integer configurationId) {
		this.configurationId = configurationId;
	}

	public boolean isEnable() {
		return enable;
	}

	public void setEnable(boolean enable) {
		this.enable = enable;
	}

	public byte getUserSystemUser() {
		return userSystemUser;
	}

	public void setUserSystemUser(byte userSystemUser) {
		this.userSystemUser = userSystemUser;
	}

	public boolean isControlPerformed() {
		return controlPerformed;
	}

	public void setControlPerformed(boolean controlPerformed) {
		this.controlPerformed = controlPerformed;
	}

	public boolean isControlAnomaly() {
		return controlAnomaly;
	}

	public void setControlAnomaly(boolean controlAnomaly) {
		this.controlAnomaly = controlAnomaly;
	}
}
