/*
 * Opens a PresencesZoneFrame for the parallel arrays of user types and ids, placed relative to the
 * parent window.
 */
package axs.gui.managers;

import axs.gui.presents.PresencesZoneFrame;
import axs.gui.util.GuiLogger;

import javax.swing.JFrame;

/**
 * Opens the presences in zone of a set of users.
 */
public class PresencesZoneManager {

	/**
	 * userIds must not be null, because its length is logged first.
	 */
	public static void open(short[] userTypes, int[] userIds, JFrame parent) {
		GuiLogger.info(PresencesZoneManager.class, "open presences in zone of " + userIds.length + " users");
		PresencesZoneFrame frame = new PresencesZoneFrame(userTypes, userIds, parent);
		frame.setLocationRelativeTo(parent);
		frame.setVisible(true);
	}
}
