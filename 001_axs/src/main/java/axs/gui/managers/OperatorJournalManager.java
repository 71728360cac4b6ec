/*
 * Refreshes a stored count of beans of type 125 from the service, then opens a new journal creator
 * window. show calls reload before it opens the window, so the count is fresh each time.
 */
package axs.gui.managers;

import axs.gui.components.dialogs.OperatorJournalCreatorFrame;
import axs.gui.util.GuiLogger;

import java.rmi.RemoteException;

public class OperatorJournalManager {

	private static final short OPERATOR_JOURNAL_TYPE = 125;

	private static int journalCount;

	public static void show() {
		reload();
		new OperatorJournalCreatorFrame().setVisible(true);
	}

	public static void reload() {
		try {
			journalCount = ServiceManager.instance().getBeanCount(OPERATOR_JOURNAL_TYPE);
			GuiLogger.info(OperatorJournalManager.class, "operator journal entries: " + journalCount);
		} catch (RemoteException ex) {
			GuiLogger.printEx(ex);
		}
	}
}
