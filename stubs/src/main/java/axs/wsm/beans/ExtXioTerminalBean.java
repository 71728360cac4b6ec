// Stand-in for axs.wsm.beans.ExtXioTerminalBean of the maker's library, outside this project: a terminal of an XIO controller.
package axs.wsm.beans;

public class ExtXioTerminalBean extends ExtAxsBean {

	private byte transactionTypeMask;
	private int gateId;

	public byte getTransactionTypeMask() {
		return transactionTypeMask;
	}

	public void setTransactionTypeMask(byte transactionTypeMask) {
		this.transactionTypeMask = transactionTypeMask;
	}

	public int getGateId() {
		return gateId;
	}

	public void setGateId(int gateId) {
		this.gateId = gateId;
	}
}
