// Stand-in for axs.wsm.beans.ExtLegacyDeviceBean of the maker's library, outside this project: a legacy access-control device.
package axs.wsm.beans;

public class ExtLegacyDeviceBean extends ExtFieldDeviceBean {

	private byte transactionTypeMask;
	private int enteringReachedZone;
	private int exitingReachedZone;

	public byte getTransactionTypeMask() {
		return transactionTypeMask;
	}

	public void setTransactionTypeMask(byte transactionTypeMask) {
		this.transactionTypeMask = transactionTypeMask;
	}

	public int getEnteringReachedZone() {
		return enteringReachedZone;
	}

	public void setEnteringReachedZone(int enteringReachedZone) {
		this.enteringReachedZone = enteringReachedZone;
	}

	public int getExitingReachedZone() {
		return exitingReachedZone;
	}

	public void setExitingReachedZone(int exitingReachedZone) {
		this.exitingReachedZone = exitingReachedZone;
	}
}
