package axs.gui.apps.analyser;

import static axs.gui.GuiTestSupport.click;
import static axs.gui.GuiTestSupport.find;
import static axs.gui.GuiTestSupport.findAll;
import static axs.gui.GuiTestSupport.onEdt;
import static axs.gui.GuiTestSupport.selectTab;
import static axs.gui.GuiTestSupport.showing;
import static axs.gui.GuiTestSupport.startAndLogIn;
import static axs.gui.GuiTestSupport.texts;
import static axs.gui.GuiTestSupport.waitFor;
import static axs.gui.GuiTestSupport.waitForDialog;
import static org.junit.Assert.assertEquals;

import axs.gui.GuiTestSupport;
import axs.gui.apps.analyser.results.AnalyserTable;
import axs.gui.apps.analyser.search.transactions.TransactionsSearchPanel;
import axs.gui.managers.GuiManager;
import axs.gui.managers.ResourceManager;
import axs.gui.search.panel.tiny.TransactionUserTinyPanel;
import axs.gui.util.ThreeTen;
import axs.wsm.server.StandInServer;

import com.github.lgooddatepicker.components.DateTimePicker;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.concurrent.Callable;

import javax.swing.JDialog;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

public class AnalyserApplicationTest {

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
	public void findsTransactionsBetweenTwoDatesNarrowsThemByUserAndRefusesAStartAfterTheEnd() throws Exception {
		startAndLogIn("admin", "admin");
		selectTab(ResourceManager.getString("AnalyserApplication"));
		click(ResourceManager.getString("SearchPanel.transactions"));
		final TransactionsSearchPanel panel = showing(TransactionsSearchPanel.class);

		search(panel, "2026-12-01 00:00", "2026-12-10 23:59", "");
		AnalyserTable table = waitForRows(6);

		final AnalyserTable found = table;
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
			assertEquals("Rossi", table.getModel().getValueAt(row, 2));
		}

		search(panel, "2026-12-20 00:00", "2026-12-10 23:59", "");
		final JDialog refusal = waitForDialog(ResourceManager.getString("Dialog.error.invalidDates"));
		onEdt(new Runnable() {
			public void run() {
				refusal.dispose();
			}
		});
		assertEquals(3, find(GuiManager.getFrame(), AnalyserTable.class).getRowCount());
	}

	private static void search(final TransactionsSearchPanel panel, final String start, final String end, final String user) throws Exception {
		final SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
		onEdt(new Runnable() {
			public void run() {
				try {
					List<DateTimePicker> pickers = findAll(panel.getDatePanel(), DateTimePicker.class);
					pickers.get(0).setDateTimeStrict(ThreeTen.toLocalDateTime(format.parse(start)));
					pickers.get(1).setDateTimeStrict(ThreeTen.toLocalDateTime(format.parse(end)));
				} catch (java.text.ParseException e) {
					throw new IllegalStateException(e);
				}
				find(find(panel, TransactionUserTinyPanel.class), JTextField.class).setText(user);
			}
		});
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				panel.getrButton().doClick();
			}
		});
	}

	private static AnalyserTable waitForRows(final int rows) throws Exception {
		final AnalyserTable[] found = new AnalyserTable[1];
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				found[0] = find(GuiManager.getFrame(), AnalyserTable.class);
				return found[0] != null && found[0].isShowing() && found[0].getRowCount() == rows;
			}
		});
		return found[0];
	}
}
