package axs.gui.apps.tailored.util;

public class AbortedActivityException extends Exception {

	private static final long serialVersionUID = 1L;
}
