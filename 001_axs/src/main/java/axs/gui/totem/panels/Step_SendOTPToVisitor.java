package axs.gui.totem.panels;

import axs.gui.totem.ops.OperationData;
import axs.gui.totem.ops.OperationStep;

import com.google.common.base.Function;

/**
 * Sends a one-time password to the visitor, by e-mail or by SMS as the
 * totem settings say.
 */
public class Step_SendOTPToVisitor extends AbstractCommitStepPanel {

	private static final long serialVersionUID = 1L;

	Step_SendOTPToVisitor(OperationStep step) {
		super(step);
	}

	public static Function<OperationStep, IOperationStepPanel> factory() {
		return new StepSendOTPToVisitorClosure();
	}

	@Override
	public boolean isSkipped(OperationData data) {
		return TotemServer.otpChannel() == null;
	}

	@Override
	protected Object send(OperationData data) throws Exception {
		return TotemServer.execute("sendOTP",
			Integer.valueOf(data.getVisitor() != null ? data.getVisitor().getId() : 0),
			TotemServer.otpChannel());
	}
}
