/*
 * Guava function producing a Step_SecuritySignaturePanel for each operation step; every panel it
 * builds receives the same forReservation flag given to the constructor.
 */
package axs.gui.totem.panels;

import axs.gui.totem.ops.OperationStep;

import com.google.common.base.Function;

final class StepSecuritySignaturePanelClosure implements Function<OperationStep, IOperationStepPanel> {
	final boolean forReservation;

	StepSecuritySignaturePanelClosure(boolean forReservation) {
		this.forReservation = forReservation;
	}

	@Override
	public IOperationStepPanel apply(OperationStep step) {
		return new Step_SecuritySignaturePanel(step, forReservation);
	}
}
