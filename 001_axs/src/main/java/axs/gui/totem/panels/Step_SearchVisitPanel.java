/*
 * Visit search step: it queries TotemServer for visits matching whatever visitor, card code and
 * contact the operation data already holds, and stores a result given to found as the operation's
 * visit.
 */
package axs.gui.totem.panels;

import axs.gui.totem.ops.OperationData;
import axs.gui.totem.ops.OperationStep;
import axs.wsm.descriptor.BaseDescriptor;

import com.google.common.base.Function;
import com.google.common.base.Strings;

import java.util.List;

/**
 * Search of the visit of the visitor or of the card.
 */
public class Step_SearchVisitPanel extends AbstractSearchStepPanel<BaseDescriptor> {

	private static final long serialVersionUID = 1L;

	Step_SearchVisitPanel(OperationStep step) {
		super(step);
	}

	public static Function<OperationStep, IOperationStepPanel> factory() {
		return new StepSearchVisitPanelClosure2();
	}

	@Override
	protected List<BaseDescriptor> search(OperationData data) throws Exception {
		// Each of those three values narrows the query only when present; the results come back
		// without further local filtering.
		return TotemServer.findVisits(data);
	}

	@Override
	protected void found(OperationData data, BaseDescriptor result) {
		data.setVisit(result);
	}

	@Override
	protected String describe(BaseDescriptor result) {
		return Strings.isNullOrEmpty(result.getDescription()) ? result.getName() : result.getName() + " - " + result.getDescription();
	}
}
