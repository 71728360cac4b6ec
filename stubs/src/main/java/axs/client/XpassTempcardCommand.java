// Stand-in for axs.client.XpassTempcardCommand, the command that gives or takes back a temporary card.
package axs.client;

import axs.wsm.beans.CardBean;
import axs.wsm.beans.ExtCoreBean;

public class XpassTempcardCommand extends BeanCommand {

	private static final long serialVersionUID = 1L;

	private final ExtCoreBean user;
	private final CardBean card;
	private final CardBean tmpCard;

	public XpassTempcardCommand(byte command, ExtCoreBean user, CardBean card, CardBean tmpCard) {
		super(command);
		this.user = user;
		this.card = card;
		this.tmpCard = tmpCard;
	}

	public ExtCoreBean getUser() {
		return user;
	}

	public CardBean getCard() {
		return card;
	}

	public CardBean getTmpCard() {
		return tmpCard;
	}
}
