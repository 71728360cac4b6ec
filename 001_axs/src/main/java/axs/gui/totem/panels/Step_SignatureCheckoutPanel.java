/*
 * Signature step at the end of the visit; the class only forwards the step and the forReservation
 * flag given to its factory to the signature step base.
 */
package axs.gui.totem.panels;

import axs.gui.totem.ops.OperationStep;

import com.google.common.base.Function;

/**
 * The visitor signs at the end of the visit.
 */
public class Step_SignatureCheckoutPanel extends AbstractSignatureStepPanel {

	private static final long serialVersionUID = 1L;

	Step_SignatureCheckoutPanel(OperationStep step, boolean forReservation) {
		super(step, forReservation);
	}

	public static Function<OperationStep, IOperationStepPanel> factory(boolean forReservation) {
		return new StepSignatureCheckoutPanelClosure(forReservation);
	}
}
