package axs.gui.search.panel.tiny;

import static axs.gui.GuiTestSupport.click;
import static axs.gui.GuiTestSupport.find;
import static axs.gui.GuiTestSupport.findAll;
import static axs.gui.GuiTestSupport.onEdt;
import static axs.gui.GuiTestSupport.selectTab;
import static axs.gui.GuiTestSupport.showing;
import static axs.gui.GuiTestSupport.startAndLogIn;
import static axs.gui.GuiTestSupport.waitFor;
import static org.junit.Assert.assertFalse;

import axs.gui.GuiTestSupport;
import axs.gui.apps.analyser.results.AnalyserTable;
import axs.gui.apps.analyser.search.transactions.TransactionsSearchPanel;
import axs.gui.managers.GuiManager;
import axs.gui.managers.ResourceManager;
import axs.gui.util.ThreeTen;
import axs.wsm.descriptor.Descriptor;
import axs.wsm.server.StandInServer;

import com.github.lgooddatepicker.components.DateTimePicker;

import java.awt.Window;
import java.text.SimpleDateFormat;
import java.util.List;
import java.util.concurrent.Callable;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

public class FiltersTinyPanelTest {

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
	public void savesAFilterOfTheAnalyserAfterASearchAndSearchesAnotherPeriodWithItLoadedBack() throws Exception {
		startAndLogIn("admin", "admin");
		selectTab(ResourceManager.getString("AnalyserApplication"));
		click(ResourceManager.getString("SearchPanel.transactions"));
		final TransactionsSearchPanel panel = showing(TransactionsSearchPanel.class);
		final FiltersTinyPanel filters = find(panel, FiltersTinyPanel.class);
		onEdt(new Runnable() {
			public void run() {
				panel.getSearchTypeCombo().setSelectedIndex(1);
			}
		});

		later(filters.newFilterButton);
		final JDialog wizard = dialogWith(ResourceManager.getString("next"));
		onEdt(new Runnable() {
			public void run() {
				button(wizard, ResourceManager.getString("next")).doClick();
				button(wizard, ResourceManager.getString("add")).doClick();
				find(wizard, JTable.class).setValueAt("Mario", 0, 2);
			}
		});
		later(button(wizard, ResourceManager.getString("ok")));
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return !wizard.isShowing() && filters.saveFilterButton.isShowing();
			}
		});
		search(panel, "2026-12-03 00:00", 1);

		later(filters.saveFilterButton);
		final JDialog saver = dialogWith(ResourceManager.getString("save"));
		onEdt(new Runnable() {
			public void run() {
				find(saver, JTextField.class).setText("Mario only");
				button(saver, ResourceManager.getString("save")).doClick();
			}
		});
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				Descriptor selected = (Descriptor) filters.combo.getSelectedItem();
				return selected.getId() != 0 && "Mario only".equals(selected.getName());
			}
		});
		assertFalse(filters.getCriteria().toString().contains("eventTimestamp"));

		onEdt(new Runnable() {
			public void run() {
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

	private static void search(final TransactionsSearchPanel panel, final String start, final int rows) throws Exception {
		onEdt(new Runnable() {
			public void run() {
				SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
				try {
					List<DateTimePicker> pickers = findAll(panel.getDatePanel(), DateTimePicker.class);
					pickers.get(0).setDateTimeStrict(ThreeTen.toLocalDateTime(format.parse(start)));
					pickers.get(1).setDateTimeStrict(ThreeTen.toLocalDateTime(format.parse("2026-12-10 23:59")));
				} catch (java.text.ParseException e) {
					throw new IllegalStateException(e);
				}
			}
		});
		later(panel.getrButton());
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				AnalyserTable table = find(GuiManager.getFrame(), AnalyserTable.class);
				return table != null && table.isShowing() && table.getRowCount() == rows;
			}
		});
	}

	private static void later(final AbstractButton button) {
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				button.doClick();
			}
		});
	}

	private static AbstractButton button(Window window, String text) {
		for (AbstractButton button : findAll(window, AbstractButton.class)) {
			if (text.equals(button.getText()) && button.isShowing()) {
				return button;
			}
		}
		return null;
	}

	private static JDialog dialogWith(final String button) throws Exception {
		final JDialog[] found = new JDialog[1];
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				for (Window window : Window.getWindows()) {
					if (window instanceof JDialog && window.isShowing() && button(window, button) != null) {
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
