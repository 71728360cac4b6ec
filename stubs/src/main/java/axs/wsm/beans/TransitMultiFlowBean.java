// Stand-in for axs.wsm.beans.TransitMultiFlowBean of the maker's library, outside this project: a multi-flow transit configuration.
package axs.wsm.beans;

public class TransitMultiFlowBean extends ExtCoreBean {

	private Byte flowType;

	public Byte getFlowType() {
		return flowType;
	}

	public void setFlowType(Byte flowType) {
		this.flowType = flowType;
	}
}
