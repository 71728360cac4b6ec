package axs.gui.apps.tailored;

import static axs.gui.GuiTestSupport.find;
import static axs.gui.GuiTestSupport.findAll;
import static axs.gui.GuiTestSupport.saveReport;
import static axs.gui.GuiTestSupport.selectTab;
import static axs.gui.GuiTestSupport.showing;
import static axs.gui.GuiTestSupport.startAndLogIn;
import static axs.gui.GuiTestSupport.waitFor;
import static axs.gui.GuiTestSupport.waitForWindow;
import static org.junit.Assert.assertEquals;

import axs.gui.GuiTestSupport;
import axs.gui.managers.GuiManager;
import axs.gui.managers.ResourceManager;
import axs.gui.report.AxsJasperViewer;
import axs.gui.search.panel.tiny.DateTimeTinyPanel;
import axs.gui.search.panel.tiny.GateListTinyPanel;
import axs.gui.search.panel.tiny.SiteComboTinyPanel;
import axs.gui.search.panel.tiny.SiteListTinyPanel;
import axs.gui.search.panel.tiny.WeekDayListOnlyDayTinyPanel;

import com.github.lgooddatepicker.components.DateTimePicker;

import java.awt.Window;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;

import javax.swing.AbstractButton;
import javax.swing.JComboBox;
import javax.swing.JList;
import javax.swing.JMenuItem;
import javax.swing.SwingUtilities;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TestRule;

/**
 * GUI tests of the tailored operations tab. Each test logs in, picks a search, fills its filters,
 * prints, saves the report as CSV and compares rows. Row 0 is never checked, the column header is
 * row 1 and data starts at row 2.
 */
public class TailoredOperationsTest {

	/**
	 * One server serves every test in the class, and its properties name the customer whose
	 * tailored searches the tab offers.
	 */
	@ClassRule
	public static final TestRule SERVER = GuiTestSupport.server("customer=ENI_INOUT\n");

	@Test
	public void theTailoredTabOfferedToTheCustomerListsItsSearchesAndPrintsTheUsersOfAGate() throws Exception {
		login();
		final List<String> searches = new ArrayList<String>();
		// The combos fill after the tab appears, so the list is rebuilt on every poll, and
		// clearing it keeps earlier polls from adding duplicates.
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				searches.clear();
				for (JComboBox combo : findAll(GuiManager.getFrame(), JComboBox.class)) {
					// Only combos whose first item is an Operation count, so other combos in the
					// frame never add names.
					if (combo.getItemCount() > 0 && combo.getItemAt(0) instanceof Operation) {
						for (int i = 0; i < combo.getItemCount(); i++) {
							searches.add(ResourceManager.getString(((Operation) combo.getItemAt(i)).getName()));
						}
					}
				}
				return !searches.isEmpty();
			}
		});
		// Order matters: combos in findAll order, then items in combo order.
		assertEquals(Arrays.asList("Key holders", "Gate users", "Presences on site", "Key transactions", "Unwelcome users",
				"Taken-back visits", "HR transactions"), searches);

		choose("Custom searches", "Gate users");
		selectGate();
		List<String> rows = printAndSave("Print", "gate-users.csv");
		// Users of the gate come out sorted by last name: Bianchi, Rossi, Russo, Verdi.
		assertEquals("Gate,Last name,First name,Identifier,Type", rows.get(1));
		assertEquals("G-01,Bianchi,Anna,E002,Internal user", rows.get(2));
		assertEquals("G-01,Rossi,Mario,E001,Internal user", rows.get(3));
		assertEquals("G-01,Russo,Giulia,E004,Internal user", rows.get(4));
		assertEquals("G-01,Verdi,Luca,E003,Internal user", rows.get(5));
		// The export print must give the plain print's rows without its first line.
		assertEquals(rows.subList(1, rows.size()), printAndSave(ResourceManager.getString("printForExport"), "gate-users-export.csv"));
	}

	@Test
	public void thePresencesOnAGateInAPeriodArePrintedWithTheirTimeAndDirection() throws Exception {
		login();
		choose("Custom searches", "Presences on site");
		setPeriod("2026-12-01", "2026-12-02");
		selectGate();
		List<String> rows = printAndSave("Print", "presences.csv");
		assertEquals("Gate,Date and time,Last name,First name,Identifier,Type,Direction,Result", rows.get(1));
		assertEquals("G-01,2026-12-01 08:02,Rossi,Mario,E001,Internal user,Entry,Unknown", rows.get(2));
		assertEquals("G-01,2026-12-01 17:31,Rossi,Mario,E001,Internal user,Exit,Unknown", rows.get(3));
		assertEquals("G-01,2026-12-02 08:15,Bianchi,Anna,E002,Internal user,Entry,Unknown", rows.get(4));
		assertEquals("G-01,2026-12-02 12:40,Verdi,Luca,E003,Internal user,Entry,Unknown", rows.get(5));
		// Six lines are the unchecked row 0, the header and four presences, so any extra presence
		// in the period fails.
		assertEquals(6, rows.size());
	}

	@Test
	public void theHrTransactionsArePrintedForTheChosenWeekDaysOnly() throws Exception {
		login();
		choose("HR searches", "HR transactions");
		setPeriod("2026-12-01", "2026-12-03");
		// 2026-12-01 is a Tuesday, so choosing Wednesday over 1 to 3 December keeps only the rows
		// of 2026-12-02.
		final JList days = find(showing(WeekDayListOnlyDayTinyPanel.class), JList.class);
		// Selection is made on the event thread, and invokeAndWait returns only once it is
		// applied, before printing starts.
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				for (int i = 0; i < days.getModel().getSize(); i++) {
					if ("Wednesday".equals(days.getModel().getElementAt(i).toString())) {
						days.setSelectedIndex(i);
					}
				}
			}
		});
		List<String> rows = printAndSave("Print", "hr.csv");
		assertEquals("2026-12-02 08:15,Bianchi,Anna,E002,,Entry,Headquarters (Main site),-,-", rows.get(2));
		assertEquals("2026-12-02 12:40,Verdi,Luca,E003,,Entry,Headquarters (Main site),-,-", rows.get(3));
		// Row 0, row 1 and the two Wednesday entries; entries of the other two days would raise
		// the count.
		assertEquals(4, rows.size());
	}

	@Test
	public void theUsersDeclaredUnwelcomeInAPeriodArePrintedWithTheirReason() throws Exception {
		login();
		choose("Custom searches", "Unwelcome users");
		setPeriod("2026-12-01", "2026-12-03");
		List<String> rows = printAndSave("Print", "unwelcome.csv");
		assertEquals("Esposito,Paolo,E680,Internal user,,ACME,2026-12-02 10:30,Damaged a turnstile", rows.get(2));
		assertEquals(3, rows.size());
	}

	@Test
	public void theVisitsEndedInAPeriodArePrintedByWhetherTheirBadgeWasTakenBack() throws Exception {
		login();
		choose("Custom searches", "Taken-back visits");
		setPeriod("2026-11-20", "2026-12-03");
		final JList sites = find(showing(SiteListTinyPanel.class), JList.class);
		// The site list fills asynchronously, and a single site is expected before index 0 is
		// selected.
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return sites.getModel().getSize() == 1;
			}
		});
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				sites.setSelectedIndex(0);
			}
		});
		List<String> rows = printAndSave("Print", "takeback.csv");
		// Only days with ended visits get a row, here 2026-11-24 and 2026-12-02.
		assertEquals("2026-11-24,Headquarters,1,0,0", rows.get(2));
		assertEquals("2026-12-02,Headquarters,0,0,1", rows.get(3));
		assertEquals(4, rows.size());
	}

	@Test
	public void theKeyHoldersAreTheKeyRemovalsAndTheKeyTransactionsAlsoTheReturns() throws Exception {
		login();
		choose("Custom searches", "Key holders");
		setPeriod("2026-10-01", "2026-10-31");
		List<String> rows = printAndSave("Print", "key-holders.csv");
		// Over the same month, key holders list only the removal, while key transactions also list
		// the return.
		assertEquals("2026-10-15 07:45,Bianchi,Anna,E002,3,KC-01,Kwe key remove", rows.get(2));
		assertEquals(3, rows.size());
		choose("Custom searches", "Key transactions");
		setPeriod("2026-10-01", "2026-10-31");
		rows = printAndSave("Print", "key-transactions.csv");
		assertEquals("2026-10-15 07:45,Bianchi,Anna,E002,3,KC-01,Kwe key remove", rows.get(2));
		assertEquals("2026-10-15 17:10,Bianchi,Anna,E002,3,KC-01,Kwe key return", rows.get(3));
		assertEquals(4, rows.size());
	}

	private static void login() throws Exception {
		startAndLogIn("admin", "admin");
		selectTab("Tailored operations");
	}

	/**
	 * Waits until the group's button shows, then selects the search by its translated name in
	 * every combo holding it. If that combo is hidden, every button with the group's text is
	 * clicked first.
	 */
	private static void choose(final String group, final String search) throws Exception {
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				for (AbstractButton button : findAll(GuiManager.getFrame(), AbstractButton.class)) {
					if (group.equals(button.getText()) && button.isShowing()) {
						return true;
					}
				}
				return false;
			}
		});
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				for (JComboBox combo : findAll(GuiManager.getFrame(), JComboBox.class)) {
					for (int i = 0; i < combo.getItemCount(); i++) {
						if (combo.getItemAt(i) instanceof Operation
								&& search.equals(ResourceManager.getString(((Operation) combo.getItemAt(i)).getName()))) {
							if (!combo.isShowing()) {
								for (AbstractButton button : findAll(GuiManager.getFrame(), AbstractButton.class)) {
									if (group.equals(button.getText())) {
										button.doClick();
									}
								}
							}
							combo.setSelectedIndex(i);
						}
					}
				}
			}
		});
	}

	/**
	 * The first picker gets the start of the first day and the second 23:59 of the last. For
	 * example, 2026-12-01 to 2026-12-03 gives 2026-12-01T00:00 to 2026-12-03T23:59.
	 */
	private static void setPeriod(final String first, final String last) throws Exception {
		final List<DateTimePicker> pickers = findAll(showing(DateTimeTinyPanel.class), DateTimePicker.class);
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				pickers.get(0).setDateTimeStrict(LocalDate.parse(first).atStartOfDay());
				pickers.get(1).setDateTimeStrict(LocalDate.parse(last).atTime(23, 59));
			}
		});
	}

	/**
	 * Both waits demand exactly one entry, so more sites or gates leave them unsatisfied. The site
	 * is chosen before the gate list is awaited.
	 */
	private static void selectGate() throws Exception {
		final SiteComboTinyPanel site = showing(SiteComboTinyPanel.class);
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return site.getCombo().getItemCount() == 1;
			}
		});
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				site.getCombo().setSelectedIndex(0);
			}
		});
		final JList gates = find(showing(GateListTinyPanel.class), JList.class);
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return gates.getModel().getSize() == 1;
			}
		});
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				gates.setSelectedIndex(0);
			}
		});
	}

	/**
	 * With "Print", only the showing Print button is clicked. With any other text, every other
	 * button sharing its parent is clicked, then any showing menu item with that text.
	 */
	private static List<String> printAndSave(final String print, String name) throws Exception {
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				for (AbstractButton button : findAll(GuiManager.getFrame(), AbstractButton.class)) {
					if ("Print".equals(button.getText()) && button.isShowing()) {
						for (AbstractButton choice : findAll(button.getParent(), AbstractButton.class)) {
							// True exactly when the choice is the Print button and "Print" was
							// asked, or it is not and something else was asked.
							if ((choice == button) == "Print".equals(print)) {
								choice.doClick();
							}
						}
					}
				}
				for (Window window : Window.getWindows()) {
					for (JMenuItem item : findAll(window, JMenuItem.class)) {
						if (print.equals(item.getText()) && item.isShowing()) {
							item.doClick();
						}
					}
				}
			}
		});
		final AxsJasperViewer viewer = waitForWindow(AxsJasperViewer.class);
		File csv = saveReport(viewer, "CSV", new File(GuiTestSupport.getDataDir(), name));
		// The viewer is disposed so it cannot be the window found by a later print in the same
		// test.
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				viewer.dispose();
			}
		});
		return Files.readAllLines(csv.toPath(), StandardCharsets.UTF_8);
	}
}
