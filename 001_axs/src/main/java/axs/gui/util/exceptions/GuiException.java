/*
 * Checked exception with no message or cause, distinguished only by its type.
 */
package axs.gui.util.exceptions;

public class GuiException extends Exception {

	private static final long serialVersionUID = 1L;

	public GuiException() {
		super();
	}
}
