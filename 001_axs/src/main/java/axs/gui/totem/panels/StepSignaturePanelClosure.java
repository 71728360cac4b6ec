/*
 * Guava function mapping each operation step to a new Step_SignaturePanel, with the forReservation
 * flag captured at construction shared by all panels.
 */
package axs.gui.totem.panels;

import axs.gui.totem.ops.OperationStep;

import com.google.common.base.Function;

final class StepSignaturePanelClosure implements Function<OperationStep, IOperationStepPanel> {
	final boolean forReservation;

	StepSignaturePanelClosure(boolean forReservation) {
		this.forReservation = forReservation;
	}

	@Override
	public IOperationStepPanel apply(OperationStep input) {
		return new Step_SignaturePanel(input, forReservation);
	}
}
