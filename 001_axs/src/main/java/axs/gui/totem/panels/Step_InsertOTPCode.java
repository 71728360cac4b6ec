/*
 * Asks for a one-time code and checks it with the server on commit. The step is skipped when the
 * server reports no channel for the code.
 */
package axs.gui.totem.panels;

import axs.gui.totem.misc.SearchField;
import axs.gui.totem.misc.Translator;
import axs.gui.totem.ops.OperationData;
import axs.gui.totem.ops.OperationStep;
import axs.gui.util.GuiLogger;

import com.google.common.base.Function;
import com.google.common.base.Supplier;

/**
 * The visitor enters the one-time password sent to him.
 */
public class Step_InsertOTPCode extends AbstractStepPanel {

	private static final long serialVersionUID = 1L;

	Step_InsertOTPCode(OperationStep step) {
		super(step);
		addField(SearchField.OTP, true);
	}

	public static Function<OperationStep, IOperationStepPanel> factory() {
		return new StepInsertOTPCodeClosure();
	}

	@Override
	public boolean isSkipped(OperationData data) {
		return TotemServer.otpChannel() == null;
	}

	@Override
	protected Supplier<String> onCommit() {
		// Read from the data because the base commit has already checked that the field is not
		// empty and stored it.
		String code = data.getSearchValue(SearchField.OTP);
		try {
			Object valid = TotemServer.execute("verifyOTP", Integer.valueOf(data.getVisitor() != null ? data.getVisitor().getId() : 0), code);
			// Only a Boolean true result accepts the code, and only then is the code stored in the
			// data.
			if (Boolean.TRUE.equals(valid)) {
				data.setOtpCode(code);
				return null;
			}
		} catch (Exception e) {
			// A failed call is logged and reported as a wrong code.
			GuiLogger.error(Step_InsertOTPCode.class, "OTP verification failed", e);
		}
		return Translator.forKey("Totem.step.insertOTP.wrong");
	}
}
