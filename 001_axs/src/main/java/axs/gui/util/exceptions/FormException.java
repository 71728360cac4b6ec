/*
 * Checked exception whose message is the given key, plus optional arguments; the one-argument form
 * leaves the arguments null.
 */
package axs.gui.util.exceptions;

public class FormException extends Exception {

	private static final long serialVersionUID = 1L;

	private Object[] args;

	public FormException(String key) {
		this(key, null);
	}

	public FormException(String key, Object[] args) {
		super(key);
		this.args = args;
	}

	public Object[] getArgs() {
		return args;
	}
}
