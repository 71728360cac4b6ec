/*
 * Guava function that builds a Step_CheckoutCommitPanel for each operation step, passing along the
 * withTakeback flag captured when the function was created.
 */
package axs.gui.totem.panels;

import axs.gui.totem.ops.OperationStep;

import com.google.common.base.Function;

final class StepCheckoutCommitPanelClosure implements Function<OperationStep, IOperationStepPanel> {
	final boolean withTakeback;

	StepCheckoutCommitPanelClosure(boolean withTakeback) {
		this.withTakeback = withTakeback;
	}

	@Override
	public IOperationStepPanel apply(OperationStep step) {
		return new Step_CheckoutCommitPanel(step, withTakeback);
	}
}
