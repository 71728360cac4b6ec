// Stand-in for axs.client.CardLostCommand, the command that declares a card lost.
package axs.client;

import axs.wsm.beans.CardBean;

public class CardLostCommand extends BeanCommand {

	private static final long serialVersionUID = 1L;

	private final CardBean card;

	public CardLostCommand(CardBean card) {
		super((byte) 20);
		this.card = card;
	}

	public CardBean getCard() {
		return card;
	}
}
