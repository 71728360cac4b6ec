/*
 * Shows the privacy document and records its acceptance in the data.
 */
package axs.gui.totem.panels;

import axs.gui.totem.ops.OperationData;
import axs.gui.totem.ops.OperationStep;

import com.google.common.base.Function;

/**
 * The privacy statement of the plant, to be accepted.
 */
public class Step_PrivacyDocumentPanel extends AbstractDocumentStepPanel {

	private static final long serialVersionUID = 1L;

	Step_PrivacyDocumentPanel(OperationStep step) {
		// Key for both the settings property and the fallback resource
		// Totem.document.privacyDocument.
		super(step, "privacyDocument");
	}

	public static Function<OperationStep, IOperationStepPanel> factory() {
		return new StepPrivacyDocumentPanelClosure();
	}

	@Override
	protected boolean isAccepted(OperationData data) {
		return data.isPrivacyAccepted();
	}

	@Override
	protected void setAccepted(OperationData data) {
		data.setPrivacyAccepted(true);
	}
}
