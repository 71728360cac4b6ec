// Stand-in for axs.wsm.beans.ExtKeyWatcherDeviceBean of the maker's library, outside this project: a key-watcher cabinet.
package axs.wsm.beans;

public class ExtKeyWatcherDeviceBean extends ExtAxsBean {

	private int cardFormatId;
	private int secondaryCardFormatId;
	private int cardReader;
	private int returnMode;
	private int keyRemovedMode;
	private int groupReleaseType;
	private String companyName;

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

	public int getCardReader() {
		return cardReader;
	}

	public void setCardReader(int cardReader) {
		this.cardReader = cardReader;
	}

	public int getReturnMode() {
		return returnMode;
	}

	public void setReturnMode(int returnMode) {
		this.returnMode = returnMode;
	}

	public int getKeyRemovedMode() {
		return keyRemovedMode;
	}

	public void setKeyRemovedMode(int keyRemovedMode) {
		this.keyRemovedMode = keyRemovedMode;
	}

	public int getGroupReleaseType() {
		return groupReleaseType;
	}

	public void setGroupReleaseType(int groupReleaseType) {
		this.groupReleaseType = groupReleaseType;
	}

	public String getCompanyName() {
		return companyName;
	}

	public void setCompanyName(String companyName) {
		this.companyName = companyName;
	}
}
