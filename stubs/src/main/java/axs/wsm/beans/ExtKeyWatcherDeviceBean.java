// Stand-in for axs.wsm.beans.ExtKeyWatcherDeviceBean of the maker's library, outside this project: a key-watcher cabinet.
package axs.wsm.beans;

public class ExtKeyWatcherDeviceBean extends ExtAxsBean {

	private int cardFormatId;
	private int secondaryCardFormatId;

	public int getCardFormatId() {
		return cardFormatId;
	}

	public void setCardFormatId(int cardFormatId) {
		this.cardFormatId = cardFormatId;
	}

	public int getSecondaryCardFormatId() {
		return secondaryCardFormatId;
	}

	public void setSecondaryCardFormatId(int secondaryCardFormatId) {
		this.secondaryCardFormatId = secondaryCardFormatId;
	}
}
