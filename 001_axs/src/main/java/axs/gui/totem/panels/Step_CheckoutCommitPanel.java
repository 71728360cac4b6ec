/*
 * Sends the check-out with the visit and visitor ids, the card code, and whether the card is taken
 * back as set by the factory.
 */
package axs.gui.totem.panels;

import axs.gui.totem.ops.OperationData;
import axs.gui.totem.ops.OperationStep;

import com.google.common.base.Function;
import com.google.common.base.Strings;

/**
 * Check-out of the visitor: the server closes the visit and, with the
 * take-back, takes the card back.
 */
public class Step_CheckoutCommitPanel extends AbstractCommitStepPanel {

	private static final long serialVersionUID = 1L;

	/**
	 * Fixed per panel by the factory and sent as the last argument.
	 */
	private final boolean withTakeback;

	Step_CheckoutCommitPanel(OperationStep step, boolean withTakeback) {
		super(step);
		this.withTakeback = withTakeback;
	}

	public static Function<OperationStep, IOperationStepPanel> factory(boolean withTakeback) {
		return new StepCheckoutCommitPanelClosure(withTakeback);
	}

	@Override
	protected Object send(OperationData data) throws Exception {
		// A missing visit or visitor is sent as 0, and a missing card code as an empty string.
		return TotemServer.execute("totemCheckOut",
			Integer.valueOf(data.getVisit() != null ? data.getVisit().getId() : 0),
			Integer.valueOf(data.getVisitor() != null ? data.getVisitor().getId() : 0),
			Strings.nullToEmpty(data.getCardCode()),
			Boolean.valueOf(withTakeback));
	}
}
