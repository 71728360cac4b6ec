package axs.gui.apps.device.zucchetti.axess;

/**
 * Result of a write operation: the outcome and the last answer or error message.
 */
class FinalOutput {

	private final boolean success;
	private final String message;

	FinalOutput(boolean success, String message) {
		this.success = success;
		this.message = message == null ? "" : message;
	}

	FinalOutput(Exception exception) {
		this(false, exception.getMessage());
	}

	static boolean isSuccess(FinalOutput out) {
		return out != null && out.success;
	}

	static String getMessage(FinalOutput out) {
		return out == null ? "" : out.message;
	}
}
