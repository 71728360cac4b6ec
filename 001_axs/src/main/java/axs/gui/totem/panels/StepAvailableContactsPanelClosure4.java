/*
 * Guava function that wraps each operation step in a Step_AvailableContactsPanel, passing the same
 * skip flag fixed at construction to every panel.
 */
package axs.gui.totem.panels;

import axs.gui.totem.ops.OperationStep;

import com.google.common.base.Function;

final class StepAvailableContactsPanelClosure4 implements Function<OperationStep, IOperationStepPanel> {
	final boolean skip;

	StepAvailableContactsPanelClosure4(boolean skip) {
		this.skip = skip;
	}

	@Override
	public IOperationStepPanel apply(OperationStep input) {
		return new Step_AvailableContactsPanel(input, skip);
	}
}
