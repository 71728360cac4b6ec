/*
 * Identification step that adds two search fields to the base step, first name and then last name,
 * both with the flag true; it overrides no commit or skip logic.
 */
package axs.gui.totem.panels;

import axs.gui.totem.misc.SearchField;
import axs.gui.totem.ops.OperationStep;

import com.google.common.base.Function;

/**
 * Identification of the visitor by first name and last name.
 */
public class Step_VisitorIdentificationByNamePanel extends AbstractStepPanel {

	private static final long serialVersionUID = 1L;

	Step_VisitorIdentificationByNamePanel(OperationStep step) {
		super(step);
		addField(SearchField.VISITOR_FIRSTNAME, true);
		addField(SearchField.VISITOR_LASTNAME, true);
	}

	public static Function<OperationStep, IOperationStepPanel> factory() {
		return new StepVisitorIdentificationByNamePanelClosure();
	}
}
