/*
 * Guava function wrapping each operation step in a Step_VisitorReviewPanel, passing the skip flag
 * chosen at construction to every panel.
 */
package axs.gui.totem.panels;

import axs.gui.totem.ops.OperationStep;

import com.google.common.base.Function;

final class StepVisitorReviewPanelClosure implements Function<OperationStep, IOperationStepPanel> {
	final boolean skip;

	StepVisitorReviewPanelClosure(boolean skip) {
		this.skip = skip;
	}

	@Override
	public IOperationStepPanel apply(OperationStep input) {
		return new Step_VisitorReviewPanel(input, skip);
	}
}
