/*
 * Menu action that opens a new About dialog; its label is the "infoMenuItem" resource filled in
 * with the default frame title.
 */
package axs.gui.util;

import axs.gui.components.dialogs.AboutDialog;
import axs.gui.managers.GuiManager;
import axs.gui.managers.ResourceManager;

import java.awt.event.ActionEvent;

class AboutAction extends GuiActions.GuiAction {
	private static final long serialVersionUID = -9052736453744046448L;

	@Override public void actionPerformed(final ActionEvent e) {
		new AboutDialog().show();
	}

	@Override protected String getText() {
		return ResourceManager.getString("infoMenuItem", GuiManager.getDefaultFrameTitle());
	}
}
