// Stand-in for axs.client.XpassVisitCommand, the command that opens or closes a visit.
package axs.client;

import axs.wsm.beans.CardBean;
import axs.wsm.beans.ExtCoreBean;
import axs.wsm.beans.VisitorBean;

public class XpassVisitCommand extends BeanCommand {

	private static final long serialVersionUID = 1L;

	private final VisitorBean visitor;
	private final ExtCoreBean visit;
	private final CardBean card;

	public XpassVisitCommand(byte command, VisitorBean visitor, ExtCoreBean visit, CardBean card) {
		super(command);
		this.visitor = visitor;
		this.visit = visit;
		this.card = card;
	}

	public VisitorBean getVisitor() {
		return visitor;
	}

	public ExtCoreBean getVisit() {
		return visit;
	}

	public CardBean getCard() {
		return card;
	}
}
