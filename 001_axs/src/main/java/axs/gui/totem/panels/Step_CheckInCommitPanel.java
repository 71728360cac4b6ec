/*
 * Sends the check-in with the visitor, reservation and contact ids and the three acceptance flags
 * from the data.
 */
package axs.gui.totem.panels;

import axs.gui.totem.ops.OperationData;
import axs.gui.totem.ops.OperationStep;

import com.google.common.base.Function;

/**
 * Check-in of the visitor: the server opens the visit.
 */
public class Step_CheckInCommitPanel extends AbstractCommitStepPanel {

	private static final long serialVersionUID = 1L;

	Step_CheckInCommitPanel(OperationStep step) {
		super(step);
	}

	public static Function<OperationStep, IOperationStepPanel> factory() {
		return new StepCheckInCommitPanelClosure2();
	}

	@Override
	protected Object send(OperationData data) throws Exception {
		// A missing object is sent as id 0, e.g. data with no reservation sends reservation id 0.
		return TotemServer.execute("totemCheckIn",
			Integer.valueOf(data.getVisitor() != null ? data.getVisitor().getId() : 0),
			Integer.valueOf(data.getReservation() != null ? data.getReservation().getId() : 0),
			Integer.valueOf(data.getContact() != null ? data.getContact().getId() : 0),
			Boolean.valueOf(data.isPrivacyAccepted()),
			Boolean.valueOf(data.isSecurityAccepted()),
			Boolean.valueOf(data.isSigned()));
	}
}
