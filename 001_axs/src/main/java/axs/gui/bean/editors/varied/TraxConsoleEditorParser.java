package axs.gui.bean.editors.varied;

/**
 * Reads the lines written by the Trax console, to recognize the replies to the master settings:
 * the reset of the master (set) and the expiry of the master (release).
 */
class TraxConsoleEditorParser {
	static final int LINE = 0;
	static final int RESET_REPLY = 1;
	static final int EXPIRED = 2;

	private static final String RESET = "RESET";
	private static final String EXPIRE = "EXPIRE";

	private String lastMessage;
	private String lastCommand;

	public void messageSent(String message) {
		lastMessage = message;
	}

	public void commandSent(String command) {
		lastCommand = command;
	}

	public String getLastMessage() {
		return lastMessage;
	}

	public String getLastCommand() {
		return lastCommand;
	}

	/**
	 * Returns what a line written by the console tells: a reset reply, an expiry or a plain line.
	 */
	public int parse(String line) {
		String text = line.toUpperCase();
		if (text.indexOf(EXPIRE) >= 0) {
			return EXPIRED;
		}
		if (text.indexOf(RESET) >= 0) {
			return RESET_REPLY;
		}
		return LINE;
	}
}
