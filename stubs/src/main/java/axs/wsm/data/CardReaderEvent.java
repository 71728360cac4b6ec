// Stand-in for axs.wsm.data.CardReaderEvent of the maker's library, outside this project: a card read on a reader, with the card code, its format and its card if known.
package axs.wsm.data;

import java.io.Serializable;

import axs.wsm.beans.CardBean;
import axs.wsm.beans.CardFormatBean;

public class CardReaderEvent implements Serializable {

	private static final long serialVersionUID = 1L;

	private final CardReaderData data;
	private final String cardCode;
	private final CardFormatBean cardFormat;
	private final CardBean cardBean;

	public CardReaderEvent(CardReaderData data, String cardCode, CardFormatBean cardFormat, CardBean cardBean) {
		this.data = data;
		this.cardCode = cardCode;
		this.cardFormat = cardFormat;
		this.cardBean = cardBean;
	}

	public CardReaderData getData() {
		return data;
	}

	public String getCardCode() {
		return cardCode;
	}

	public CardFormatBean getCardFormat() {
		return cardFormat;
	}

	public CardBean getCardBean() {
		return cardBean;
	}
}
