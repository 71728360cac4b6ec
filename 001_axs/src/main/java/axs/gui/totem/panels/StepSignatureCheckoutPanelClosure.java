/*
 * Guava function that creates a Step_SignatureCheckoutPanel for each operation step, passing the
 * forReservation flag set at construction to every panel it builds.
 */
package axs.gui.totem.panels;

import axs.gui.totem.ops.OperationStep;

import com.google.common.base.Function;

final class StepSignatureCheckoutPanelClosure implements Function<OperationStep, IOperationStepPanel> {
	final boolean forReservation;

	StepSignatureCheckoutPanelClosure(boolean forReservation) {
		this.forReservation = forReservation;
	}

	@Override
	public IOperationStepPanel apply(OperationStep input) {
		return new Step_SignatureCheckoutPanel(input, forReservation);
	}
}
