package axs.gui.apps.analyser;

import static axs.gui.GuiTestSupport.click;
import static axs.gui.GuiTestSupport.find;
import static axs.gui.GuiTestSupport.findAll;
import static axs.gui.GuiTestSupport.onEdt;
import static axs.gui.GuiTestSupport.selectTab;
import static axs.gui.GuiTestSupport.setPeriod;
import static axs.gui.GuiTestSupport.showing;
import static axs.gui.GuiTestSupport.startAndLogIn;
import static axs.gui.GuiTestSupport.waitForRows;
import static org.junit.Assert.assertEquals;

import axs.gui.GuiTestSupport;
import axs.gui.apps.analyser.results.AnalyserTable;
import axs.gui.apps.analyser.search.AnalyserSearchPanel;
import axs.gui.apps.analyser.search.events.EventsSearchPanel;
import axs.gui.apps.analyser.search.logs.LogEventsSearchPanel;
import axs.gui.apps.analyser.search.reservations.ReservationsSearchPanel;
import axs.gui.apps.analyser.search.selectedUser.SelectedUserSearchPanel;
import axs.gui.apps.analyser.search.visits.VisitsSearchPanel;
import axs.gui.managers.ResourceManager;
import axs.gui.search.panel.tiny.TinyPanel;

import javax.swing.JTextField;
import javax.swing.border.TitledBorder;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TestRule;

/**
 * Runs each history search of the analyser tab in turn within one login. Each search checks a row
 * count, and some also check single cells.
 */
public class HistorySearchTest {

	@ClassRule
	public static final TestRule SERVER = GuiTestSupport.server();

	@Test
	public void findsEventsVisitsReservationsTransitsOfAUserAndLogEventsBetweenTwoDates() throws Exception {
		startAndLogIn("admin", "admin");
		selectTab(ResourceManager.getString("AnalyserApplication"));
		search("SearchPanel.events", EventsSearchPanel.class, "2026-12-01 00:00", null, null, 2);
		AnalyserTable visits = search("SearchPanel.visits", VisitsSearchPanel.class, "2026-11-01 00:00", "Visitor surname", "Brown", 1);
		assertEquals("Brown", visits.getModel().getValueAt(0, 3));
		search("SearchPanel.reservations", ReservationsSearchPanel.class, "2026-12-01 00:00", null, null, 1);
		AnalyserTable transits = search("SearchPanel.selectedUser", SelectedUserSearchPanel.class, "2026-12-01 00:00", "User", "Rossi", 3);
		assertEquals("Rossi", transits.getModel().getValueAt(2, 2));
		// With no start the panel's period is left untouched. Row 0 must show admin in column 2
		// and Login in column 5.
		AnalyserTable logs = search("SearchPanel.logEvents", LogEventsSearchPanel.class, null, null, null, 1);
		assertEquals("admin", logs.getModel().getValueAt(0, 2));
		assertEquals("Login", logs.getModel().getValueAt(0, 5));
	}

	/**
	 * Searches from the start given (today's when null) to December 10, with the text given in the option of the title given.
	 */
	private static AnalyserTable search(String card, Class<? extends AnalyserSearchPanel> type, String start, final String title,
			final String text, int rows) throws Exception {
		click(ResourceManager.getString(card));
		final AnalyserSearchPanel panel = showing(type);
		// A null start keeps the panel's current period. The end is always December 10 at 23:59.
		if (start != null) {
			setPeriod(panel.getDatePanel(), start, "2026-12-10 23:59");
		}
		onEdt(new Runnable() {
			public void run() {
				// Options are matched by the title of their border. A null title matches none
				// because equals(null) is false, so no text is typed. Every option sharing the
				// title gets the text.
				for (TinyPanel option : findAll(panel, TinyPanel.class)) {
					if (option.getBorder() instanceof TitledBorder && ((TitledBorder) option.getBorder()).getTitle().equals(title)) {
						find(option, JTextField.class).setText(text);
					}
				}
			}
		});
		click(panel.getrButton());
		// The table is returned so that callers can check single cells.
		return waitForRows(rows);
	}
}
