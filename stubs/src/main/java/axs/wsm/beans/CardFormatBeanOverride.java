// Stand-in for axs.wsm.beans.CardFormatBeanOverride of the maker's library, outside this project: a card format override of a station reader.
package axs.wsm.beans;

import java.io.Serializable;

public class CardFormatBeanOverride implements Serializable {

	private static final long serialVersionUID = 1L;

	private int cardFormatId;
	private int formatId;

	public int getCardFormatId() {
		return cardFormatId;
	}

	public void setCardFormatId(int cardFormatId) {
		this.cardFormatId = cardFormatId;
	}

	public int getFormatId() {
		return formatId;
	}

	public void setFormatId(int formatId) {
		this.formatId = formatId;
	}
}
