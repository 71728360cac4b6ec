/*
 * Swing action, labeled with the "button.logout" resource, whose trigger calls
 * GuiManager.askLogout.
 */
package axs.gui.util;

import axs.gui.managers.GuiManager;
import axs.gui.managers.ResourceManager;

import java.awt.event.ActionEvent;

class LogoutAction extends GuiActions.GuiAction {
	private static final long serialVersionUID = -8126284857852357841L;

	@Override protected String getText() {
		return ResourceManager.getString("button.logout");
	}
	@Override public void actionPerformed(final ActionEvent e) {
		GuiManager.askLogout();
	}
}
