/*
 * Stateless Guava function that turns an operation step into a new Step_CheckInCommitPanel for
 * that step.
 */
package axs.gui.totem.panels;

import axs.gui.totem.ops.OperationStep;

import com.google.common.base.Function;

final class StepCheckInCommitPanelClosure2 implements Function<OperationStep, IOperationStepPanel> {
	@Override
	public IOperationStepPanel apply(OperationStep step) {
		return new Step_CheckInCommitPanel(step);
	}
}
