/*
 * Document step that passes "securityDocument" to the document step base and keeps the acceptance
 * flag in the operation data.
 */
package axs.gui.totem.panels;

import axs.gui.totem.ops.OperationData;
import axs.gui.totem.ops.OperationStep;

import com.google.common.base.Function;

/**
 * The security rules of the plant, to be accepted.
 */
public class Step_SecurityDocumentPanel extends AbstractDocumentStepPanel {

	private static final long serialVersionUID = 1L;

	Step_SecurityDocumentPanel(OperationStep step) {
		super(step, "securityDocument");
	}

	public static Function<OperationStep, IOperationStepPanel> factory() {
		return new StepSecurityDocumentPanelClosure();
	}

	@Override
	protected boolean isAccepted(OperationData data) {
		return data.isSecurityAccepted();
	}

	@Override
	protected void setAccepted(OperationData data) {
		// Acceptance is only ever set to true here; nothing in this class clears it.
		data.setSecurityAccepted(true);
	}
}
