package axs.gui.apps.analyser;

import static axs.gui.GuiTestSupport.click;
import static axs.gui.GuiTestSupport.close;
import static axs.gui.GuiTestSupport.find;
import static axs.gui.GuiTestSupport.onEdt;
import static axs.gui.GuiTestSupport.selectTab;
import static axs.gui.GuiTestSupport.setPeriod;
import static axs.gui.GuiTestSupport.showing;
import static axs.gui.GuiTestSupport.startAndLogIn;
import static axs.gui.GuiTestSupport.texts;
import static axs.gui.GuiTestSupport.waitFor;
import static axs.gui.GuiTestSupport.waitForDialog;
import static axs.gui.GuiTestSupport.waitForRows;
import static org.junit.Assert.assertEquals;

import axs.gui.GuiTestSupport;
import axs.gui.apps.analyser.results.AnalyserTable;
import axs.gui.apps.analyser.search.transactions.TransactionsSearchPanel;
import axs.gui.managers.GuiManager;
import axs.gui.managers.ResourceManager;
import axs.gui.search.panel.tiny.TransactionUserTinyPanel;

import java.util.concurrent.Callable;

import javax.swing.JTextField;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TestRule;

/**
 * End-to-end check of the transactions search in the analyser tab. The class rule serves every
 * test in this class.
 */
public class AnalyserApplicationTest {

	@ClassRule
	public static final TestRule SERVER = GuiTestSupport.server();

	@Test
	public void findsTransactionsBetweenTwoDatesNarrowsThemByUserAndRefusesAStartAfterTheEnd() throws Exception {
		startAndLogIn("admin", "admin");
		selectTab(ResourceManager.getString("AnalyserApplication"));
		click(ResourceManager.getString("SearchPanel.transactions"));
		final TransactionsSearchPanel panel = showing(TransactionsSearchPanel.class);

		// The ten-day period with no user gives six rows. The same period narrowed by user gives
		// three.
		search(panel, "2026-12-01 00:00", "2026-12-10 23:59", "");
		AnalyserTable table = waitForRows(6);

		// The anonymous Runnable can only capture a final local, so the table is copied before it
		// is reassigned below.
		final AnalyserTable found = table;
		// Selecting a row must happen on the event dispatch thread. The frame must then show the
		// selected transaction's details, polled through its texts.
		onEdt(new Runnable() {
			public void run() {
				found.setRowSelectionInterval(0, 0);
			}
		});
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return texts(GuiManager.getFrame()).contains("Mario");
			}
		});

		search(panel, "2026-12-01 00:00", "2026-12-10 23:59", "Rossi");
		table = waitForRows(3);
		for (int row = 0; row < table.getRowCount(); row++) {
			// Every remaining row must hold the searched user in column 2 of the model.
			assertEquals("Rossi", table.getModel().getValueAt(row, 2));
		}

		// A start after the end must raise the invalid-dates dialog. It must leave the previous
		// three rows in place rather than clearing or replacing them.
		search(panel, "2026-12-20 00:00", "2026-12-10 23:59", "");
		close(waitForDialog(ResourceManager.getString("Dialog.error.invalidDates")));
		assertEquals(3, find(GuiManager.getFrame(), AnalyserTable.class).getRowCount());
	}

	/**
	 * Sets the period, then the user text, then presses the search button. An empty user gives the
	 * unnarrowed result.
	 */
	private static void search(final TransactionsSearchPanel panel, String start, String end, final String user) throws Exception {
		setPeriod(panel.getDatePanel(), start, end);
		onEdt(new Runnable() {
			public void run() {
				find(find(panel, TransactionUserTinyPanel.class), JTextField.class).setText(user);
			}
		});
		click(panel.getrButton());
	}
}
