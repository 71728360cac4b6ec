/*
 * Signature step for the security rules; the class only forwards the step and the forReservation
 * flag given to its factory to the signature step base.
 */
package axs.gui.totem.panels;

import axs.gui.totem.ops.OperationStep;

import com.google.common.base.Function;

/**
 * The visitor signs the security rules.
 */
public class Step_SecuritySignaturePanel extends AbstractSignatureStepPanel {

	private static final long serialVersionUID = 1L;

	Step_SecuritySignaturePanel(OperationStep step, boolean forReservation) {
		super(step, forReservation);
	}

	public static Function<OperationStep, IOperationStepPanel> factory(boolean forReservation) {
		return new StepSecuritySignaturePanelClosure(forReservation);
	}
}
