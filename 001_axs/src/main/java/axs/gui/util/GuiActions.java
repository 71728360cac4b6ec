/*
 * Holds shared action instances, each created once when the class loads.
 */
package axs.gui.util;

import javax.swing.Action;

public class GuiActions {

	public static final Action ABOUT_INSTANCE = new AboutAction();
	public static final Action SHOW_LOGS_INSTANCE = new ShowLogsAction();
	public static final Action LOGOUT_INSTANCE = new LogoutAction();

	/**
	 * Inside this class the simple name GuiAction means this nested type, so the superclass is
	 * written fully qualified.
	 */
	static abstract class GuiAction extends axs.gui.util.GuiAction {
		private static final long serialVersionUID = 1L;
	}
}
