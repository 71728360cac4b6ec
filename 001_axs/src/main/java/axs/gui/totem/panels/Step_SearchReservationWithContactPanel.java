/*
 * Reservation search step that also narrows the reservations by the contact held in the operation
 * data, then stores a result given to found as the operation's reservation.
 */
package axs.gui.totem.panels;

import axs.gui.totem.ops.OperationData;
import axs.gui.totem.ops.OperationStep;
import axs.wsm.descriptor.BaseDescriptor;

import com.google.common.base.Function;
import com.google.common.base.Strings;

import java.util.List;

/**
 * Search of the reservations of the visitor with the contact chosen.
 */
public class Step_SearchReservationWithContactPanel extends AbstractSearchStepPanel<BaseDescriptor> {

	private static final long serialVersionUID = 1L;

	Step_SearchReservationWithContactPanel(OperationStep step) {
		super(step);
	}

	public static Function<OperationStep, IOperationStepPanel> factory() {
		return new StepSearchReservationWithContactPanelClosure();
	}

	@Override
	protected List<BaseDescriptor> search(OperationData data) throws Exception {
		// With no contact the null argument drops the contact filter, giving the same query as the
		// search from the visitor alone; with one, its name is sent as the contact last name.
		return TotemServer.findReservations(data, data.getContact() != null ? data.getContact().getName() : null);
	}

	@Override
	protected void found(OperationData data, BaseDescriptor result) {
		data.setReservation(result);
	}

	@Override
	protected String describe(BaseDescriptor result) {
		// Same display rule as the other reservation search: the name alone when the description
		// is null or empty, else "name - description".
		return Strings.isNullOrEmpty(result.getDescription()) ? result.getName() : result.getName() + " - " + result.getDescription();
	}
}
