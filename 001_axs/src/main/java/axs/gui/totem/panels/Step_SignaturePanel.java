/*
 * Signature step for the accepted documents; the class only forwards the step and the
 * forReservation flag given to its factory to the signature step base.
 */
package axs.gui.totem.panels;

import axs.gui.totem.ops.OperationStep;

import com.google.common.base.Function;

/**
 * The visitor signs the documents accepted.
 */
public class Step_SignaturePanel extends AbstractSignatureStepPanel {

	private static final long serialVersionUID = 1L;

	Step_SignaturePanel(OperationStep step, boolean forReservation) {
		super(step, forReservation);
	}

	public static Function<OperationStep, IOperationStepPanel> factory(boolean forReservation) {
		return new StepSignaturePanelClosure(forReservation);
	}
}
