// Stand-in for axs.client.CardCloneCommand, the command that clones a lost or destroyed card.
package axs.client;

import axs.wsm.beans.CardBean;

public class CardCloneCommand extends BeanCommand {

	private static final long serialVersionUID = 1L;

	private final CardBean card;
	private final short subcommand;
	private final String destroySuffix;
	private final String lostSuffix;
	private final boolean cardEnabled;

	public CardCloneCommand(CardBean card, short subcommand, String destroySuffix, String lostSuffix, boolean cardEnabled) {
		super((byte) 22);
		this.card = card;
		this.subcommand = subcommand;
		this.destroySuffix = destroySuffix;
		this.lostSuffix = lostSuffix;
		this.cardEnabled = cardEnabled;
	}

	public CardBean getCard() {
		return card;
	}

	public short getSubcommand() {
		return subcommand;
	}

	public String getDestroySuffix() {
		return destroySuffix;
	}

	public String getLostSuffix() {
		return lostSuffix;
	}

	public boolean isCardEnabled() {
		return cardEnabled;
	}
}
