package axs.gui.workedHour;

import static axs.gui.GuiTestSupport.button;
import static axs.gui.GuiTestSupport.click;
import static axs.gui.GuiTestSupport.findAll;
import static axs.gui.GuiTestSupport.operateOnAllUsers;
import static axs.gui.GuiTestSupport.startAndLogIn;
import static axs.gui.GuiTestSupport.texts;
import static axs.gui.GuiTestSupport.waitFor;
import static axs.gui.GuiTestSupport.waitForWindow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import axs.gui.GuiTestSupport;
import axs.gui.managers.ResourceManager;
import axs.gui.report.AxsJasperViewer;

import java.util.concurrent.Callable;

import javax.swing.JComboBox;
import javax.swing.JSpinner;
import javax.swing.JTable;
import javax.swing.SwingUtilities;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TestRule;

public class WorkedHoursFrameTest {

	@ClassRule
	public static final TestRule SERVER = GuiTestSupport.server();

	@Test
	public void computesTheWorkedHoursOfAUserInAMonthFromTheTransactionsAndPrintsThem() throws Exception {
		startAndLogIn("admin", "admin");
		operateOnAllUsers(ResourceManager.getString("Search.menu.workedHours"));
		final WorkedHoursFrame frame = waitForWindow(WorkedHoursFrame.class);
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return usersTable(frame).getRowCount() == 4;
			}
		});
		int found = -1;
		for (int row = 0; row < 4; row++) {
			if ("E001".equals(usersTable(frame).getValueAt(row, 1))) {
				found = row;
			}
		}
		final int rossi = found;

		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				findAll(frame, JComboBox.class).get(0).setSelectedIndex(11);
				findAll(frame, JSpinner.class).get(0).setValue(Integer.valueOf(2026));
				button(frame, ResourceManager.getString("search")).doClick();
			}
		});
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return "09:29".equals(usersTable(frame).getValueAt(rossi, 3));
			}
		});
		JTable days = daysTable(frame);
		assertEquals(31, days.getColumnCount());
		HoursBeanKey first = (HoursBeanKey) days.getValueAt(rossi, 0);
		assertEquals("09:29", first.getTotalTime());
		assertEquals(ItemCellRenderer.regular, first.getColor());
		assertEquals(ItemCellRenderer.anomal, ((HoursBeanKey) days.getValueAt(rossi, 2)).getColor());
		assertEquals("", ((HoursBeanKey) days.getValueAt(rossi, 1)).getTotalTime());
	
		click("Print");
		AxsJasperViewer viewer = waitForWindow(AxsJasperViewer.class);
		assertTrue(texts(viewer), texts(viewer).contains("of 4"));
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
}
