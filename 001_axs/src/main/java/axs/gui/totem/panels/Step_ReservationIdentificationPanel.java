/*
 * Asks for the reservation's card code as a single required field stored in the data.
 */
package axs.gui.totem.panels;

import axs.gui.totem.misc.SearchField;
import axs.gui.totem.ops.OperationStep;

import com.google.common.base.Function;

/**
 * Identification of the reservation by its code.
 */
public class Step_ReservationIdentificationPanel extends AbstractStepPanel {

	private static final long serialVersionUID = 1L;

	Step_ReservationIdentificationPanel(OperationStep step) {
		super(step);
		addField(SearchField.RESERVATION_CARD_CODE, true);
	}

	public static Function<OperationStep, IOperationStepPanel> factory() {
		return new StepReservationIdentificationPanelClosure();
	}
}
