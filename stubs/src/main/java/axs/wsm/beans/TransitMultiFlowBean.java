// Stand-in for axs.wsm.beans.TransitMultiFlowBean of the maker's library, outside this project: a multi-flow transit configuration.
package axs.wsm.beans;

public class TransitMultiFlowBean extends ExtCoreBean {

	private byte flowType = 2;
	private int flowNum = 1;
	private Integer configurationId;
	private boolean controlAnomaly;
	private boolean controlPerformed;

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

	public boolean isControlAnomaly() {
		return controlAnomaly;
	}

	public void setControlAnomaly(boolean controlAnomaly) {
		this.controlAnomaly = controlAnomaly;
	}

	public boolean isControlPerformed() {
		return controlPerformed;
	}

	public void setControlPerformed(boolean controlPerformed) {
		this.controlPerformed = controlPerformed;
	}
}
