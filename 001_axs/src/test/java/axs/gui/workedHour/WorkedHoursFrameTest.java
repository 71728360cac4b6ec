package axs.gui.workedHour;

import static axs.gui.GuiTestSupport.button;
import static axs.gui.GuiTestSupport.click;
import static axs.gui.GuiTestSupport.find;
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
import axs.gui.swing.TransactionTable;

import java.awt.Rectangle;
import java.awt.Window;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;

import javax.swing.JComboBox;
import javax.swing.JLabel;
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
				// The loop below walks exactly four rows, so the wait is for all four users to be
				// listed.
				return usersTable(frame).getRowCount() == 4;
			}
		});
		int found = -1;
		for (int row = 0; row < 4; row++) {
			// Column 1 holds the identifier. The row order is not assumed, so the row of E001 is
			// searched for.
			if ("E001".equals(usersTable(frame).getValueAt(row, 1))) {
				found = row;
			}
		}
		// found is reassigned, so it is copied into a final local for the anonymous classes below.
		final int rossi = found;

		// Swing components are changed on the event thread.
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				// Index 11 is the twelfth month; the transits asserted below are dated 01/12/2026.
				findAll(frame, JComboBox.class).get(0).setSelectedIndex(11);
				findAll(frame, JSpinner.class).get(0).setValue(Integer.valueOf(2026));
				button(frame, ResourceManager.getString("search")).doClick();
			}
		});
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				// Column 3 holds the month total. The search is finished once it reads 09:29.
				return "09:29".equals(usersTable(frame).getValueAt(rossi, 3));
			}
		});
		JTable days = daysTable(frame);
		// There is one column per day, and December has 31.
		assertEquals(31, days.getColumnCount());
		HoursBeanKey first = (HoursBeanKey) days.getValueAt(rossi, 0);
		assertEquals("09:29", first.getTotalTime());
		// Day 1 has hours and the regular colour, day 3 is marked anomal, and day 2 has no total.
		assertEquals(ItemCellRenderer.regular, first.getColor());
		assertEquals(ItemCellRenderer.anomal, ((HoursBeanKey) days.getValueAt(rossi, 2)).getColor());
		assertEquals("", ((HoursBeanKey) days.getValueAt(rossi, 1)).getTotalTime());

		final JTable daysTable = days;
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				Rectangle cell = daysTable.getCellRect(rossi, 0, true);
				// A click count of 2 makes this a double-click. The +2 offset keeps the point
				// inside the first day's cell.
				daysTable.dispatchEvent(new MouseEvent(daysTable, MouseEvent.MOUSE_CLICKED, 0, 0, cell.x + 2, cell.y + 2, 2, false));
			}
		});
		final List<TransactionTable> transits = new ArrayList<TransactionTable>();
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				for (Window window : Window.getWindows()) {
					TransactionTable table = find(window, TransactionTable.class);
					// The transits window is recognised by its two-row table. add returns true,
					// which ends the wait.
					if (window.isShowing() && table != null && table.getRowCount() == 2) {
						return transits.add(table);
					}
				}
				return false;
			}
		});
		final List<String> times = new ArrayList<String>();
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				TransactionTable table = transits.get(0);
				for (int row = 0; row < 2; row++) {
					// The rendered label text is read, so the expected strings are in the
					// displayed date format.
					times.add(((JLabel) table.prepareRenderer(table.getCellRenderer(row, 1), row, 1)).getText());
				}
			}
		});
		// 17:31 less 08:02 is the 09:29 month total asserted above.
		assertEquals(Arrays.asList("01/12/2026 17:31:00", "01/12/2026 08:02:00"), times);
	
		click("Print");
		AxsJasperViewer viewer = waitForWindow(AxsJasperViewer.class);
		assertTrue(texts(viewer), texts(viewer).contains("of 4"));
	}

	private static JTable usersTable(WorkedHoursFrame frame) {
		for (JTable table : findAll(frame, JTable.class)) {
			// The users table is told apart by its eight columns.
			if (table.getColumnCount() == 8) {
				return table;
			}
		}
		throw new AssertionError("no users table");
	}

	private static JTable daysTable(WorkedHoursFrame frame) {
		for (JTable table : findAll(frame, JTable.class)) {
			// Any table other than the users table is taken as the days table, so the frame is
			// expected to hold only these two.
			if (table != usersTable(frame)) {
				return table;
			}
		}
		throw new AssertionError("no days table");
	}
}
