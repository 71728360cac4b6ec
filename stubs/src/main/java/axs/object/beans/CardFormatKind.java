// Stand-in for axs.object.beans.CardFormatKind of the maker's library, outside this project: a card format with the kind of card it encodes.
package axs.object.beans;

import java.io.Serializable;

public class CardFormatKind implements Serializable {

	private static final long serialVersionUID = 1L;

	public int cardFormatId;
	public String kind;

	public CardFormatKind(int cardFormatId, String kind) {
		this.cardFormatId = cardFormatId;
		this.kind = kind;
	}
}
