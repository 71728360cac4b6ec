package axs.gui.managers.dependence;

import static axs.gui.GuiTestSupport.answer;
import static axs.gui.GuiTestSupport.click;
import static axs.gui.GuiTestSupport.findAll;
import static axs.gui.GuiTestSupport.plant;
import static axs.gui.GuiTestSupport.popupItem;
import static axs.gui.GuiTestSupport.startAndLogIn;
import static axs.gui.GuiTestSupport.waitFor;
import static axs.gui.GuiTestSupport.waitForDialog;
import static axs.gui.GuiTestSupport.waitForNode;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import axs.gui.GuiTestSupport;
import axs.gui.managers.ServiceManager;
import axs.wsm.beans.StationDeviceBean;
import axs.wsm.descriptor.BaseDescriptor;

import java.util.concurrent.Callable;

import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JTable;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TestRule;

public class DependenceManagerTest {

	@ClassRule
	public static final TestRule SERVER = GuiTestSupport.server();

	@Test
	public void theDeleteOfACardFormatListsItsDependantsAndStopsAtACardOrCascades() throws Exception {
		startAndLogIn("admin", "admin");
		// The tree must hold format 6010 before deleting it, and the port error shown at startup
		// is dismissed first so it does not block the later dialogs.
		waitForNode(plant(), (short) 14, 6010);
		answer(waitForDialog("unable to open port"), JOptionPane.OK_OPTION);

		// A dependant that blocks the deletion leaves format 6000 in place after OK.
		JDialog blocking = delete(6000, "Mifare 8 digits");
		assertTrue(rows(blocking), rows(blocking).contains("60020001 Required action: Blocks the deletion"));
		answer(blocking, JOptionPane.OK_OPTION);
		assertTrue(formatExists(6000));

		// Here every dependant is deleted or updated. After OK the format disappears, descriptor
		// 31 ends up empty and device 800 lists no card formats.
		JDialog cascade = delete(6010, "EM 13 digits");
		assertTrue(rows(cascade), rows(cascade).contains("EM badges Required action: Deleted"));
		assertTrue(rows(cascade), rows(cascade).contains("Desk reader Required action: Updated"));
		answer(cascade, JOptionPane.OK_OPTION);
		waitFor(new Callable<Boolean>() {
			public Boolean call() throws Exception {
				return !formatExists(6010);
			}
		});
		assertTrue(ServiceManager.instance().readDescriptor((short) 31).isEmpty());
		assertEquals(0, ((StationDeviceBean) ServiceManager.instance().readBean(800, (short) 97)).getCardFormats().length);
	}

	/**
	 * Deletes a card format from its popup in the plant tree, confirms and gives the dependences dialog that follows.
	 */
	private static JDialog delete(int id, String name) throws Exception {
		click(popupItem(plant(), plant().searchNode((short) 14, id), "delete"));
		answer(waitForDialog(name), JOptionPane.YES_OPTION);
		return waitForDialog("Dependence found");
	}

	/**
	 * Each line is column 0, a space, then columns 1 and 2 with nothing between them, e.g. "EM
	 * badges Required action: Deleted".
	 */
	private static String rows(JDialog dialog) {
		StringBuilder rows = new StringBuilder();
		for (JTable table : findAll(dialog, JTable.class)) {
			for (int row = 0; row < table.getRowCount(); row++) {
				rows.append(table.getValueAt(row, 0)).append(' ').append(table.getValueAt(row, 1)).append(table.getValueAt(row, 2)).append('\n');
			}
		}
		return rows.toString();
	}

	/**
	 * The whole list is read again on every call, so waitFor sees server-side deletions.
	 */
	private static boolean formatExists(int id) throws Exception {
		for (Object format : ServiceManager.instance().readDescriptor((short) 14)) {
			if (((BaseDescriptor) format).getId() == id) {
				return true;
			}
		}
		return false;
	}
}
