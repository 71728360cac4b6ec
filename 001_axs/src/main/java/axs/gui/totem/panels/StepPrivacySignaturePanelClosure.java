/*
 * Guava function producing a Step_PrivacySignaturePanel for each operation step; the
 * forReservation flag is set once in the constructor and shared by every panel built.
 */
package axs.gui.totem.panels;

import axs.gui.totem.ops.OperationStep;

import com.google.common.base.Function;

final class StepPrivacySignaturePanelClosure implements Function<OperationStep, IOperationStepPanel> {
	final boolean forReservation;

	StepPrivacySignaturePanelClosure(boolean forReservation) {
		this.forReservation = forReservation;
	}

	@Override
	public IOperationStepPanel apply(OperationStep input) {
		return new Step_PrivacySignaturePanel(input, forReservation);
	}
}
