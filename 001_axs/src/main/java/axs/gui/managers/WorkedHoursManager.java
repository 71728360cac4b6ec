package axs.gui.managers;

import axs.gui.components.dialogs.AxsDialogs;
import axs.gui.util.GuiLogger;
import axs.wsm.descriptor.BaseDescriptor;

import java.util.Collection;

/**
 * Opens the worked hours of a set of users.
 * The window of this function is not part of the workbench: the user is told so.
 */
public class WorkedHoursManager {

	public static void open(Collection<BaseDescriptor> users, short[] userTypes) {
		GuiLogger.info(WorkedHoursManager.class, "worked hours of " + users.size() + " users");
		AxsDialogs.infoDialog(ResourceManager.getString("WorkedHours.notAvailable"));
	}
}
