/*
 * Card step that waits for the contact's card and makes the user of that card the operation's
 * contact.
 */
package axs.gui.totem.panels;

import axs.gui.totem.misc.Translator;
import axs.gui.totem.ops.OperationData;
import axs.gui.totem.ops.OperationStep;
import axs.wsm.beans.CardBean;
import axs.wsm.data.CardReaderEvent;
import axs.wsm.descriptor.BaseDescriptor;

import com.google.common.base.Function;
import com.google.common.base.Supplier;

/**
 * Waits for the contact of the visitor to present his card.
 */
public class Step_WaitingContactCardPanel extends AbstractCardStepPanel {

	private static final long serialVersionUID = 1L;

	Step_WaitingContactCardPanel(OperationStep step) {
		super(step);
	}

	public static Function<OperationStep, IOperationStepPanel> factory() {
		return new StepWaitingContactCardPanelClosure();
	}

	@Override
	protected Supplier<String> cardRead(OperationData data, CardReaderEvent event) {
		CardBean card = event.getCardBean();
		// A missing card bean, or a user id of 0 or below, means the card belongs to no known
		// user, so the unknown card message is returned and nothing is stored.
		if (card == null || card.getUserId() <= 0) {
			return Translator.forKey("Totem.card.unknown");
		}
		// The contact keeps only the user's id and type; the null return accepts the card.
		data.setContact(new BaseDescriptor(card.getUserId(), card.getUserType()));
		return null;
	}
}
