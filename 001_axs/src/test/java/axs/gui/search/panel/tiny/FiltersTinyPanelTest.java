package axs.gui.search.panel.tiny;

import static axs.gui.GuiTestSupport.click;
import static axs.gui.GuiTestSupport.find;
import static axs.gui.GuiTestSupport.onEdt;
import static axs.gui.GuiTestSupport.selectTab;
import static axs.gui.GuiTestSupport.setPeriod;
import static axs.gui.GuiTestSupport.showing;
import static axs.gui.GuiTestSupport.showingButton;
import static axs.gui.GuiTestSupport.startAndLogIn;
import static axs.gui.GuiTestSupport.waitFor;
import static axs.gui.GuiTestSupport.waitForRows;
import static org.junit.Assert.assertFalse;

import axs.gui.GuiTestSupport;
import axs.gui.apps.analyser.search.transactions.TransactionsSearchPanel;
import axs.gui.managers.ResourceManager;
import axs.wsm.descriptor.Descriptor;

import java.awt.Window;
import java.util.concurrent.Callable;

import javax.swing.JDialog;
import javax.swing.JTable;
import javax.swing.JTextField;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TestRule;

public class FiltersTinyPanelTest {

	@ClassRule
	public static final TestRule SERVER = GuiTestSupport.server();

	@Test
	public void savesAFilterOfTheAnalyserAfterASearchAndSearchesAnotherPeriodWithItLoadedBack() throws Exception {
		startAndLogIn("admin", "admin");
		selectTab(ResourceManager.getString("AnalyserApplication"));
		click(ResourceManager.getString("SearchPanel.transactions"));
		final TransactionsSearchPanel panel = showing(TransactionsSearchPanel.class);
		final FiltersTinyPanel filters = find(panel, FiltersTinyPanel.class);
		onEdt(new Runnable() {
			public void run() {
				// The search type is set before the filter is built.
				panel.getSearchTypeCombo().setSelectedIndex(1);
			}
		});

		// In the wizard: go to the next page, add a criterion row and set its column 2 to "Mario".
		click(filters.newFilterButton);
		final JDialog wizard = dialogWith(ResourceManager.getString("next"));
		onEdt(new Runnable() {
			public void run() {
				showingButton(wizard, ResourceManager.getString("next")).doClick();
				showingButton(wizard, ResourceManager.getString("add")).doClick();
				find(wizard, JTable.class).setValueAt("Mario", 0, 2);
			}
		});
		click(showingButton(wizard, ResourceManager.getString("ok")));
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				// The save button becomes visible only once a filter is applied.
				return !wizard.isShowing() && filters.saveFilterButton.isShowing();
			}
		});
		// From 2026-12-03 the filter matches one row. Later, from 2026-12-01, it matches three,
		// which shows that the reloaded filter carries no period of its own.
		search(panel, "2026-12-03 00:00", 1);

		click(filters.saveFilterButton);
		final JDialog saver = dialogWith(ResourceManager.getString("save"));
		onEdt(new Runnable() {
			public void run() {
				find(saver, JTextField.class).setText("Mario only");
				showingButton(saver, ResourceManager.getString("save")).doClick();
			}
		});
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				Descriptor selected = (Descriptor) filters.combo.getSelectedItem();
				// A non-zero id means the server stored the filter under the typed name.
				return selected.getId() != 0 && "Mario only".equals(selected.getName());
			}
		});
		// The search period must not be saved as part of the criteria.
		assertFalse(filters.getCriteria().toString().contains("eventTimestamp"));

		onEdt(new Runnable() {
			public void run() {
				// Selecting index 0 and refreshing reloads the list; the saved filter has to come
				// back as the second item.
				filters.combo.setSelectedIndex(0);
				filters.refresh();
			}
		});
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return filters.combo.getItemCount() == 2;
			}
		});
		onEdt(new Runnable() {
			public void run() {
				filters.combo.setSelectedIndex(1);
			}
		});
		search(panel, "2026-12-01 00:00", 3);
	}

	/**
	 * The end is always 2026-12-10 23:59; only the start changes, and the method waits for exactly
	 * the given row count.
	 */
	private static void search(TransactionsSearchPanel panel, String start, int rows) throws Exception {
		setPeriod(panel.getDatePanel(), start, "2026-12-10 23:59");
		click(panel.getrButton());
		waitForRows(rows);
	}

	/**
	 * Returns the first showing dialog that has a showing button with this label; the one-element
	 * array carries the result out of the anonymous class.
	 */
	private static JDialog dialogWith(final String button) throws Exception {
		final JDialog[] found = new JDialog[1];
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				for (Window window : Window.getWindows()) {
					if (window instanceof JDialog && window.isShowing() && showingButton(window, button) != null) {
						found[0] = (JDialog) window;
						return true;
					}
				}
				return false;
			}
		});
		return found[0];
	}
}
