package axs.gui.thread.reader;

/**
 * The reader could not be opened.
 */
public class ReaderStartupException extends Exception {

	private static final long serialVersionUID = 1L;

	public ReaderStartupException(String message) {
		super(message);
	}

	public ReaderStartupException(Throwable cause) {
		super(cause);
	}
}
