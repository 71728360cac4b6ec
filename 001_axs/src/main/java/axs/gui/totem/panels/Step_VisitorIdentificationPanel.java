/*
 * Identification step that adds last name and first name with the flag true and e-mail with the
 * flag false, in that order; the base step handles everything else.
 */
package axs.gui.totem.panels;

import axs.gui.totem.misc.SearchField;
import axs.gui.totem.ops.OperationStep;

import com.google.common.base.Function;

/**
 * Identification of the visitor by name and e-mail.
 */
public class Step_VisitorIdentificationPanel extends AbstractStepPanel {

	private static final long serialVersionUID = 1L;

	Step_VisitorIdentificationPanel(OperationStep step) {
		super(step);
		addField(SearchField.VISITOR_LASTNAME, true);
		addField(SearchField.VISITOR_FIRSTNAME, true);
		addField(SearchField.VISITOR_EMAIL, false);
	}

	public static Function<OperationStep, IOperationStepPanel> factory() {
		return new StepVisitorIdentificationPanelClosure();
	}
}
