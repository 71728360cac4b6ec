/*
 * Step that collects the data of a new visitor: it is skipped when the operation already holds a
 * visitor known to the server, and on commit it copies the typed names and e-mail into the
 * operation's visitor.
 */
package axs.gui.totem.panels;

import axs.gui.totem.misc.SearchField;
import axs.gui.totem.ops.OperationData;
import axs.gui.totem.ops.OperationStep;
import axs.wsm.beans.VisitorBean;

import com.google.common.base.Function;
import com.google.common.base.Supplier;

/**
 * Data of a new visitor.
 */
public class Step_VisitorPanel extends AbstractStepPanel {

	private static final long serialVersionUID = 1L;

	Step_VisitorPanel(OperationStep step) {
		super(step);
		addField(SearchField.VISITOR_LASTNAME, true);
		addField(SearchField.VISITOR_FIRSTNAME, true);
		addField(SearchField.VISITOR_EMAIL, true);
		addField(SearchField.VISITOR_TELEPHONE, false);
		addField(SearchField.VISITOR_DOCUMENT_TYPE, false);
	}

	public static Function<OperationStep, IOperationStepPanel> factory() {
		return new StepVisitorPanelClosure();
	}

	@Override
	public boolean isSkipped(OperationData data) {
		// A visitor with an id of 0 or below, such as one built by an earlier commit of this step,
		// does not count as known, so the step is still shown.
		return data.getVisitor() != null && data.getVisitor().getId() > 0;
	}

	@Override
	protected Supplier<String> onCommit() {
		// Reusing the existing bean keeps everything else it holds, such as its id, while the
		// three setters below overwrite their fields.
		VisitorBean visitor = data.getVisitor() != null ? data.getVisitor() : new VisitorBean();
		visitor.setLastname(data.getSearchValue(SearchField.VISITOR_LASTNAME));
		visitor.setFirstname(data.getSearchValue(SearchField.VISITOR_FIRSTNAME));
		visitor.setEmail(data.getSearchValue(SearchField.VISITOR_EMAIL));
		data.setVisitor(visitor);
		// Returning null means this step always accepts the commit.
		return null;
	}
}
