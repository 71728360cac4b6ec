// Stand-in for axs.wsm.beans.CardFormatBeanOverride of the maker's library, outside this project.
package axs.wsm.beans;

public class CardFormatBeanOverride {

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
