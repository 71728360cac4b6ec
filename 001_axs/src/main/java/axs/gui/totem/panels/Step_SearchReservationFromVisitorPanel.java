/*
 * Reservation search step: it asks TotemServer for the reservations matching the operation data
 * with no contact filter, stores a result given to found as the operation's reservation, and
 * builds a display text for each result.
 */
package axs.gui.totem.panels;

import axs.gui.totem.ops.OperationData;
import axs.gui.totem.ops.OperationStep;
import axs.wsm.descriptor.BaseDescriptor;

import com.google.common.base.Function;
import com.google.common.base.Strings;

import java.util.List;

/**
 * Search of the reservations of the visitor identified.
 */
public class Step_SearchReservationFromVisitorPanel extends AbstractSearchStepPanel<BaseDescriptor> {

	private static final long serialVersionUID = 1L;

	Step_SearchReservationFromVisitorPanel(OperationStep step) {
		super(step);
	}

	public static Function<OperationStep, IOperationStepPanel> factory() {
		return new StepSearchReservationFromVisitorPanelClosure2();
	}

	@Override
	protected List<BaseDescriptor> search(OperationData data) throws Exception {
		// Passing null leaves the contact out of the filter, so only the visitor (or the typed
		// last name) and any reservation code decide the match.
		return TotemServer.findReservations(data, null);
	}

	@Override
	protected void found(OperationData data, BaseDescriptor result) {
		data.setReservation(result);
	}

	@Override
	protected String describe(BaseDescriptor result) {
		// A null or empty description shows the name alone; otherwise name "R1" and description
		// "Room" give "R1 - Room".
		return Strings.isNullOrEmpty(result.getDescription()) ? result.getName() : result.getName() + " - " + result.getDescription();
	}
}
