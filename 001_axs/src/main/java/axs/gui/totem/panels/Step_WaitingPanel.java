/*
 * Card step that accepts any card with a readable code and stores that code in the operation data.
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
 * Waits for the visitor to present his card.
 */
public class Step_WaitingPanel extends AbstractCardStepPanel {

	private static final long serialVersionUID = 1L;

	Step_WaitingPanel(OperationStep step) {
		super(step);
	}

	public static Function<OperationStep, IOperationStepPanel> factory() {
		return new StepWaitingPanelClosure();
	}

	@Override
	protected Supplier<String> cardRead(OperationData data, CardReaderEvent event) {
		// A null or empty code means the reader gave nothing usable, so the unreadable message is
		// returned and the stored code stays as it was.
		if (Strings.isNullOrEmpty(event.getCardCode())) {
			return Translator.forKey("Totem.card.unreadable");
		}
		data.setCardCode(event.getCardCode());
		return null;
	}
}
