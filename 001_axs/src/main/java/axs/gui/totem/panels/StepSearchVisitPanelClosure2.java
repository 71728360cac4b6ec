/*
 * Stateless Guava function mapping an operation step to a fresh Step_SearchVisitPanel built around
 * that step.
 */
package axs.gui.totem.panels;

import axs.gui.totem.ops.OperationStep;

import com.google.common.base.Function;

final class StepSearchVisitPanelClosure2 implements Function<OperationStep, IOperationStepPanel> {
	@Override
	public IOperationStepPanel apply(OperationStep input) {
		return new Step_SearchVisitPanel(input);
	}
}
