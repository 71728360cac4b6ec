// Stand-in for axs.object.beans.ReaderSettings of the maker's library, outside this project.
package axs.object.beans;

import axs.util.ExtDbType;

public class ReaderSettings extends ExtDbType {

	private static final long serialVersionUID = 1L;

	private int cardFormatId;
	private byte swipeConversion = 1;

	public int getCardFormatId() {
		return cardFormatId;
	}

	public void setCardFormatId(int cardFormatId) {
		this.cardFormatId = cardFormatId;
	}

	public byte getSwipeConversion() {
		return swipeConversion;
	}

	public void setSwipeConversion(byte swipeConversion) {
		this.swipeConversion = swipeConversion;
	}
}
