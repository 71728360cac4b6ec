/*
 * Card step for the card handed to the visitor: a non-empty code read from it becomes the
 * operation's card code, and a missing or empty code yields the unreadable card message.
 */
package axs.gui.totem.panels;

import axs.gui.totem.misc.Translator;
import axs.gui.totem.ops.OperationData;
import axs.gui.totem.ops.OperationStep;
import axs.wsm.data.CardReaderEvent;

import com.google.common.base.Function;
import com.google.common.base.Strings;
import com.google.common.base.Supplier;

/**
 * Waits for the visitor to take and present the card given to him.
 */
public class Step_WaitingVisitorCardPanel extends AbstractCardStepPanel {

	private static final long serialVersionUID = 1L;

	Step_WaitingVisitorCardPanel(OperationStep step) {
		super(step);
	}

	public static Function<OperationStep, IOperationStepPanel> factory() {
		return new StepWaitingVisitorCardPanelClosure();
	}

	@Override
	protected Supplier<String> cardRead(OperationData data, CardReaderEvent event) {
		if (Strings.isNullOrEmpty(event.getCardCode())) {
			return Translator.forKey("Totem.card.unreadable");
		}
		// This replaces any code stored by an earlier card step; returning null accepts the card.
		data.setCardCode(event.getCardCode());
		return null;
	}
}
