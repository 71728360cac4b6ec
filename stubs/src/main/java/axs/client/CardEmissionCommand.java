// Stand-in for axs.client.CardEmissionCommand, the command that issues a card.
package axs.client;

import axs.wsm.beans.CardBean;

public class CardEmissionCommand extends BeanCommand {

	private static final long serialVersionUID = 1L;

	private final CardBean card;

	public CardEmissionCommand(CardBean card) {
		super((byte) 12);
		this.card = card;
	}

	public CardBean getCard() {
		return card;
	}
}
