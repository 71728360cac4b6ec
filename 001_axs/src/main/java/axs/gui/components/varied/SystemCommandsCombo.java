package axs.gui.components.varied;

import java.lang.reflect.Method;

/**
 * Combo of the commands that the operator may send to the system,
 * status requests included.
 */
public class SystemCommandsCombo extends CommandsCombo {

	private static final long serialVersionUID = 1L;

	protected boolean accept(Method method) {
		return true;
	}
}
