/*
 * Checked exception that may carry a message; neither constructor sets a cause.
 */
package axs.gui.util.exceptions;

public class RightException extends Exception {

	private static final long serialVersionUID = 1L;

	public RightException() {
		super();
	}

	public RightException(String message) {
		super(message);
	}
}
