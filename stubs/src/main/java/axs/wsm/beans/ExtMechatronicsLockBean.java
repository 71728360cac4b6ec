// Stand-in for axs.wsm.beans.ExtMechatronicsLockBean of the maker's library, outside this project.
package axs.wsm.beans;

public class ExtMechatronicsLockBean extends ExtAxsBean {

	private byte transactionTypeMask;
	private int zoneIn;
	private int zoneOut;

	public byte getTransactionTypeMask() {
		return transactionTypeMask;
	}

	public void setTransactionTypeMask(byte transactionTypeMask) {
		this.transactionTypeMask = transactionTypeMask;
	}

	public int getZoneIn() {
		return zoneIn;
	}

	public void setZoneIn(int zoneIn) {
		this.zoneIn = zoneIn;
	}

	public int getZoneOut() {
		return zoneOut;
	}

	public void setZoneOut(int zoneOut) {
		this.zoneOut = zoneOut;
	}
}
