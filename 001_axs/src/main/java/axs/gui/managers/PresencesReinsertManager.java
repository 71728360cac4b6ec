package axs.gui.managers;

import axs.gui.components.dialogs.AxsDialogs;
import axs.gui.util.GuiLogger;

/**
 * Reinserts the presences of a set of users.
 * The window of this function is not part of the workbench: the user is told so.
 */
public class PresencesReinsertManager {

	public static void open(int[] userIds, short[] userTypes) {
		GuiLogger.info(PresencesReinsertManager.class, "reinsert presences of " + userIds.length + " users");
		AxsDialogs.infoDialog(ResourceManager.getString("PresencesReinsert.notAvailable"));
	}
}
