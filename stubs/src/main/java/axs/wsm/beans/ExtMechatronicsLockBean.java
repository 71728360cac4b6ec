// Stand-in for axs.wsm.beans.ExtMechatronicsLockBean of the maker's library, outside this project: a mechatronic lock.
package axs.wsm.beans;

import java.util.Collection;

public class ExtMechatronicsLockBean extends ExtAxsBean {

	private byte transactionTypeMask;
	private int zoneIn;
	private int zoneOut;
	private Collection recentEvents;
	private byte swipeConversion;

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

	public Collection getRecentEvents() {
		return recentEvents;
	}

	public void setRecentEvents(Collection recentEvents) {
		this.recentEvents = recentEvents;
	}

	public byte getSwipeConversion() {
		return swipeConversion;
	}

	public void setSwipeConversion(byte swipeConversion) {
		this.swipeConversion = swipeConversion;
	}
}
