package axs.gui.managers.dependence;

import static axs.gui.GuiTestSupport.find;
import static axs.gui.GuiTestSupport.findAll;
import static axs.gui.GuiTestSupport.onEdt;
import static axs.gui.GuiTestSupport.startAndLogIn;
import static axs.gui.GuiTestSupport.waitFor;
import static axs.gui.GuiTestSupport.waitForDialog;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import axs.gui.GuiTestSupport;
import axs.gui.apps.TreeApplication;
import axs.gui.components.menus.AxsPopupMenu;
import axs.gui.managers.ApplicationManager;
import axs.gui.managers.ServiceManager;
import axs.wsm.beans.StationDeviceBean;
import axs.wsm.descriptor.BaseDescriptor;
import axs.wsm.server.StandInServer;

import java.util.concurrent.Callable;

import javax.swing.JDialog;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.SwingUtilities;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

public class DependenceManagerTest {

	private static StandInServer server;

	@BeforeClass
	public static void startServer() throws Exception {
		server = GuiTestSupport.startServer();
	}

	@AfterClass
	public static void stopServer() throws Exception {
		server.stop();
	}

	@Test
	public void theDeleteOfACardFormatListsItsDependantsAndStopsAtACardOrCascades() throws Exception {
		startAndLogIn("admin", "admin");
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return plant() != null && plant().searchNode((short) 14, 6010) != null;
			}
		});
		answer(waitForDialog("unable to open port"), JOptionPane.OK_OPTION);

		JDialog blocking = delete(6000, "Mifare 8 digits");
		assertTrue(rows(blocking), rows(blocking).contains("60020001 Required action: Blocks the deletion"));
		answer(blocking, JOptionPane.OK_OPTION);
		assertTrue(formatExists(6000));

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
	private static JDialog delete(final int id, String name) throws Exception {
		onEdt(new Runnable() {
			public void run() {
				for (final JMenuItem item : findAll(new AxsPopupMenu(plant(), plant().searchNode((short) 14, id)), JMenuItem.class)) {
					if ("delete".equals(item.getActionCommand())) {
						SwingUtilities.invokeLater(new Runnable() {
							public void run() {
								item.doClick();
							}
						});
					}
				}
			}
		});
		answer(waitForDialog(name), JOptionPane.YES_OPTION);
		return waitForDialog("Dependence found");
	}

	private static void answer(final JDialog dialog, final int option) throws Exception {
		onEdt(new Runnable() {
			public void run() {
				find(dialog, JOptionPane.class).setValue(Integer.valueOf(option));
			}
		});
	}

	private static String rows(JDialog dialog) {
		StringBuilder rows = new StringBuilder();
		for (JTable table : findAll(dialog, JTable.class)) {
			for (int row = 0; row < table.getRowCount(); row++) {
				rows.append(table.getValueAt(row, 0)).append(' ').append(table.getValueAt(row, 1)).append(table.getValueAt(row, 2)).append('\n');
			}
		}
		return rows.toString();
	}

	private static boolean formatExists(int id) throws Exception {
		for (Object format : ServiceManager.instance().readDescriptor((short) 14)) {
			if (((BaseDescriptor) format).getId() == id) {
				return true;
			}
		}
		return false;
	}

	private static TreeApplication plant() {
		return (TreeApplication) ApplicationManager.getByName("axs.gui.apps.tree.SrcApplication");
	}
}
