package axs.gui.workedHour;

import static axs.gui.GuiTestSupport.click;
import static axs.gui.GuiTestSupport.find;
import static axs.gui.GuiTestSupport.findAll;
import static axs.gui.GuiTestSupport.startAndLogIn;
import static axs.gui.GuiTestSupport.texts;
import static axs.gui.GuiTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import axs.gui.GuiTestSupport;
import axs.gui.apps.urm.search.InternalUserSearchPanel;
import axs.gui.components.ApplicationsPanel;
import axs.gui.managers.GuiManager;
import axs.gui.managers.ResourceManager;
import axs.gui.report.AxsJasperViewer;
import axs.gui.search.panel.SearchPanel;
import axs.wsm.server.StandInServer;

import java.awt.Component;
import java.awt.Window;
import java.util.concurrent.Callable;

import javax.swing.AbstractButton;
import javax.swing.JComboBox;
import javax.swing.JSpinner;
import javax.swing.JTable;
import javax.swing.SwingUtilities;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

public class WorkedHoursFrameTest {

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
	public void computesTheWorkedHoursOfAUserInAMonthFromTheTransactionsAndPrintsThem() throws Exception {
		startAndLogIn("admin", "admin");
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				ApplicationsPanel applications = find(GuiManager.getFrame(), ApplicationsPanel.class);
				applications.setSelectedIndex(applications.indexOfTab("Users"));
			}
		});
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return find(GuiManager.getFrame(), InternalUserSearchPanel.class) != null;
			}
		});
		final SearchPanel users = find(GuiManager.getFrame(), InternalUserSearchPanel.class);
		if (!users.isShowing()) {
			click(ResourceManager.getString("SearchPanel.internalUsers"));
		}
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return users.isShowing();
			}
		});
		click("Search");
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return users.getResultList().getElements().size() == 4;
			}
		});
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				for (AbstractButton button : findAll(users, AbstractButton.class)) {
					if (ResourceManager.getString("Search.button.otherOperations").equals(button.getToolTipText())) {
						button.doClick();
					}
				}
			}
		});
		click(ResourceManager.getString("Search.menu.workedHours"));
		final WorkedHoursFrame[] frame = new WorkedHoursFrame[1];
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				for (Window window : Window.getWindows()) {
					if (window instanceof WorkedHoursFrame && window.isShowing()) {
						frame[0] = (WorkedHoursFrame) window;
						return usersTable(frame[0]).getRowCount() == 4;
					}
				}
				return false;
			}
		});
		int found = -1;
		for (int row = 0; row < 4; row++) {
			if ("E001".equals(usersTable(frame[0]).getValueAt(row, 1))) {
				found = row;
			}
		}
		final int rossi = found;

		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				findAll(frame[0], JComboBox.class).get(0).setSelectedIndex(11);
				findAll(frame[0], JSpinner.class).get(0).setValue(Integer.valueOf(2026));
				button(frame[0], ResourceManager.getString("search")).doClick();
			}
		});
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return "09:29".equals(usersTable(frame[0]).getValueAt(rossi, 3));
			}
		});
		JTable days = daysTable(frame[0]);
		assertEquals(31, days.getColumnCount());
		HoursBeanKey first = (HoursBeanKey) days.getValueAt(rossi, 0);
		assertEquals("09:29", first.getTotalTime());
		assertEquals(ItemCellRenderer.regular, first.getColor());
		assertEquals(ItemCellRenderer.anomal, ((HoursBeanKey) days.getValueAt(rossi, 2)).getColor());
		assertEquals("", ((HoursBeanKey) days.getValueAt(rossi, 1)).getTotalTime());
	
		click("Print");
		final AxsJasperViewer[] viewer = new AxsJasperViewer[1];
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				for (Window window : Window.getWindows()) {
					if (window instanceof AxsJasperViewer && window.isShowing()) {
						viewer[0] = (AxsJasperViewer) window;
						return true;
					}
				}
				return false;
			}
		});
		assertTrue(texts(viewer[0]), texts(viewer[0]).contains("of 4"));
	}

	private static JTable usersTable(WorkedHoursFrame frame) {
		for (JTable table : findAll(frame, JTable.class)) {
			if (table.getColumnCount() == 8) {
				return table;
			}
		}
		throw new AssertionError("no users table");
	}

	private static JTable daysTable(WorkedHoursFrame frame) {
		for (JTable table : findAll(frame, JTable.class)) {
			if (table != usersTable(frame)) {
				return table;
			}
		}
		throw new AssertionError("no days table");
	}

	private static AbstractButton button(Component root, String text) {
		for (AbstractButton button : findAll(root, AbstractButton.class)) {
			if (text.equals(button.getText())) {
				return button;
			}
		}
		throw new AssertionError("no button " + text);
	}
}
