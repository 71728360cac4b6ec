package axs.gui.thread.reader;

public class ReaderStartupException extends Exception {

	private static final long serialVersionUID = 1L;
}
