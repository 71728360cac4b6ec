// Stand-in for axs.client.CardDestroyCommand, the command that declares a card destroyed.
package axs.client;

import axs.wsm.beans.CardBean;

public class CardDestroyCommand extends BeanCommand {

	private static final long serialVersionUID = 1L;

	private final CardBean card;

	public CardDestroyCommand(CardBean card) {
		super((byte) 21);
		this.card = card;
	}

	public CardBean getCard() {
		return card;
	}
}
