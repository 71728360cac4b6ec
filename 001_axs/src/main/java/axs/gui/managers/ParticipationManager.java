package axs.gui.managers;

import axs.gui.components.dialogs.AxsDialogs;
import axs.gui.search.SearchList;
import axs.gui.util.GuiLogger;

/**
 * Inserts the participations of the listed users.
 * The window of this function is not part of the workbench: the user is told so.
 */
public class ParticipationManager {

	public static void insertParticipationGroupOperation(SearchList list) {
		GuiLogger.info(ParticipationManager.class, "participation group operation on " + list.getModel().getSize() + " users");
		AxsDialogs.infoDialog(ResourceManager.getString("ParticipationGroupOperation.notAvailable"));
	}
}
