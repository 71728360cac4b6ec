/*
 * Asks a conveyor for last name, first name, document type and telephone, and stores them as
 * search values.
 */
package axs.gui.totem.panels;

import axs.gui.totem.misc.SearchField;
import axs.gui.totem.ops.OperationStep;

import com.google.common.base.Function;

/**
 * Identification of a conveyor: name, document and telephone.
 */
public class Step_ConveyorsIdentificationPanel extends AbstractStepPanel {

	private static final long serialVersionUID = 1L;

	Step_ConveyorsIdentificationPanel(OperationStep step) {
		super(step);
		addField(SearchField.VISITOR_LASTNAME, true);
		addField(SearchField.VISITOR_FIRSTNAME, true);
		// The only optional field; rows appear and are validated in the order of these calls.
		addField(SearchField.VISITOR_DOCUMENT_TYPE, false);
		addField(SearchField.VISITOR_TELEPHONE, true);
	}

	public static Function<OperationStep, IOperationStepPanel> factory() {
		return new StepConveyorsIdentificationPanelClosure();
	}
}
