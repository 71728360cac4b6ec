/*
 * Swing action, labeled with the "button.showLogs" resource, that opens a new LogsFrame each time
 * it is triggered.
 */
package axs.gui.util;

import axs.gui.components.dialogs.LogsFrame;
import axs.gui.managers.ResourceManager;

import java.awt.event.ActionEvent;

class ShowLogsAction extends GuiActions.GuiAction {
	private static final long serialVersionUID = -7502051803959586838L;

	@Override protected String getText() {
		return ResourceManager.getString("button.showLogs");
	}
	@Override public void actionPerformed(final ActionEvent e) {
		new LogsFrame().show();
	}
}
