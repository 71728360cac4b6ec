/*
 * Visitor search step like the general one, except that the query always runs with the
 * ongoing-visit flag off; a result given to found becomes the operation's visitor.
 */
package axs.gui.totem.panels;

import axs.gui.totem.ops.OperationData;
import axs.gui.totem.ops.OperationStep;
import axs.wsm.beans.VisitorBean;

import com.google.common.base.Function;

import java.util.List;

/**
 * Search of the visitors with the last name entered.
 */
public class Step_SearchVisitorSurnamePanel extends AbstractSearchStepPanel<VisitorBean> {

	private static final long serialVersionUID = 1L;

	Step_SearchVisitorSurnamePanel(OperationStep step) {
		super(step);
	}

	public static Function<OperationStep, IOperationStepPanel> factory() {
		return new StepSearchVisitorSurnamePanelClosure2();
	}

	@Override
	protected List<VisitorBean> search(OperationData data) throws Exception {
		// With false, the filter's visit value is set to 0 rather than 1.
		return TotemServer.findVisitors(data, false);
	}

	@Override
	protected void found(OperationData data, VisitorBean result) {
		data.setVisitor(result);
	}

	@Override
	protected String describe(VisitorBean result) {
		return VisitorText.describe(result);
	}
}
