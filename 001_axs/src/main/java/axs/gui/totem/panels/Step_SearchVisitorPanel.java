/*
 * Visitor search step: it queries visitors from the search values in the operation data, stores a
 * result given to found as the operation's visitor, and describes each one through VisitorText.
 */
package axs.gui.totem.panels;

import axs.gui.totem.ops.OperationData;
import axs.gui.totem.ops.OperationStep;
import axs.wsm.beans.VisitorBean;

import com.google.common.base.Function;

import java.util.List;

/**
 * Search of the visitor identified by the previous step.
 */
public class Step_SearchVisitorPanel extends AbstractSearchStepPanel<VisitorBean> {

	private static final long serialVersionUID = 1L;

	/**
	 * Fixed for each instance by the factory argument and forwarded to findVisitors as its
	 * ongoing-visit flag, which sets the filter's visit value to 1 or 0.
	 */
	private final boolean checkVisit;

	Step_SearchVisitorPanel(OperationStep step, boolean checkVisit) {
		super(step);
		this.checkVisit = checkVisit;
	}

	public static Function<OperationStep, IOperationStepPanel> factory(boolean checkVisit) {
		return new StepSearchVisitorPanelClosure2(checkVisit);
	}

	@Override
	protected List<VisitorBean> search(OperationData data) throws Exception {
		return TotemServer.findVisitors(data, checkVisit);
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
