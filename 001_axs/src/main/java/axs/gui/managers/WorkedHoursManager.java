package axs.gui.managers;

import axs.gui.util.GuiLogger;
import axs.gui.workedHour.WorkedHoursFrame;
import axs.wsm.descriptor.BaseDescriptor;

import java.util.Collection;

/**
 * Opens the worked hours of a set of users.
 */
public class WorkedHoursManager {

	public static void open(Collection<BaseDescriptor> users, short[] userTypes) {
		GuiLogger.info(WorkedHoursManager.class, "worked hours of " + users.size() + " users");
		new WorkedHoursFrame(users).setVisible(true);
	}
}
