/*
 * Guava function building a Step_SearchVisitorPanel per operation step, with the checkVisit flag
 * fixed at construction and handed unchanged to each panel.
 */
package axs.gui.totem.panels;

import axs.gui.totem.ops.OperationStep;

import com.google.common.base.Function;

final class StepSearchVisitorPanelClosure2 implements Function<OperationStep, IOperationStepPanel> {
	final boolean checkVisit;

	StepSearchVisitorPanelClosure2(boolean checkVisit) {
		this.checkVisit = checkVisit;
	}

	@Override
	public IOperationStepPanel apply(OperationStep input) {
		return new Step_SearchVisitorPanel(input, checkVisit);
	}
}
