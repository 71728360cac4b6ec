/*
 * Stateless Guava function that builds a new Step_WaitingVisitorCardPanel for whatever operation
 * step it receives.
 */
package axs.gui.totem.panels;

import axs.gui.totem.ops.OperationStep;

import com.google.common.base.Function;

final class StepWaitingVisitorCardPanelClosure implements Function<OperationStep, IOperationStepPanel> {
	@Override
	public IOperationStepPanel apply(OperationStep input) {
		return new Step_WaitingVisitorCardPanel(input);
	}
}
