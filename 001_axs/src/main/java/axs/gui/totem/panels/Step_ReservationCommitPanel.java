/*
 * Stores a new visitor first when needed, then sends the reservation with the visitor and
 * reservation ids and the acceptance flags.
 */
package axs.gui.totem.panels;

import axs.gui.managers.ServiceManager;
import axs.gui.totem.ops.OperationData;
import axs.gui.totem.ops.OperationStep;
import axs.wsm.beans.VisitorBean;
import axs.wsm.descriptor.BaseDescriptor;

import com.google.common.base.Function;

/**
 * Registration of the visitor: a new visitor is stored, then the server
 * records the reservation.
 */
public class Step_ReservationCommitPanel extends AbstractCommitStepPanel {

	private static final long serialVersionUID = 1L;

	Step_ReservationCommitPanel(OperationStep step) {
		super(step);
	}

	public static Function<OperationStep, IOperationStepPanel> factory() {
		return new StepReservationCommitPanelClosure();
	}

	@Override
	protected Object send(OperationData data) throws Exception {
		VisitorBean visitor = data.getVisitor();
		// An id of zero or less marks a visitor not yet stored.
		if (visitor != null && visitor.getId() <= 0) {
			BaseDescriptor stored = ServiceManager.instance().writeBean(visitor);
			if (stored != null) {
				// The stored id is set on the visitor so the reservation call below sends it; if
				// writeBean returns null, the id stays as it was.
				visitor.setId(stored.getId());
			}
		}
		return TotemServer.execute("totemReservation",
			Integer.valueOf(visitor != null ? visitor.getId() : 0),
			Integer.valueOf(data.getReservation() != null ? data.getReservation().getId() : 0),
			Boolean.valueOf(data.isPrivacyAccepted()),
			Boolean.valueOf(data.isSecurityAccepted()),
			Boolean.valueOf(data.isSigned()));
	}
}
