package axs.gui.search.panel.tiny;

import static org.junit.Assert.assertTrue;

import axs.gui.apps.analyser.results.AnalyserTable;
import axs.gui.apps.analyser.search.transactions.TransactionsSearchPanel;
import axs.gui.components.ApplicationsPanel;
import axs.gui.managers.GuiManager;
import axs.gui.managers.ResourceManager;
import axs.gui.util.ThreeTen;
import axs.wsm.descriptor.Descriptor;
import axs.wsm.server.StandInServer;

import com.github.lgooddatepicker.components.DateTimePicker;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.io.File;
import java.io.FileWriter;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JPasswordField;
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
		ServerSocket socket = new ServerSocket(0);
		int port = socket.getLocalPort();
		socket.close();
		server = new StandInServer(port, StandInServer.class.getResourceAsStream(StandInServer.SEED));
		File dir = Files.createTempDirectory("axs-gui").toFile();
		File settings = new File(dir, "axs-gui.properties");
		FileWriter writer = new FileWriter(settings);
		writer.write("server.host=localhost\nserver.rmi.port=" + port + "\n");
		writer.close();
		System.setProperty("axs.gui.properties", settings.getAbsolutePath());
		System.setProperty("axs.gui.dataDir", dir.getAbsolutePath());
		System.setProperty("java.util.prefs.userRoot", dir.getAbsolutePath());
	}

	@AfterClass
	public static void stopServer() throws Exception {
		server.stop();
	}

	@Test
	public void savesAFilterOfTheAnalyserAndSearchesWithItLoadedBack() throws Exception {
		GuiManager.main(new String[0]);
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return find(GuiManager.getFrame(), JPasswordField.class) != null && find(GuiManager.getFrame(), JPasswordField.class).isShowing();
			}
		});
		onEdt(new Runnable() {
			public void run() {
				for (JTextField field : findAll(GuiManager.getFrame(), JTextField.class)) {
					field.setText("admin");
				}
				button(GuiManager.getFrame(), "Login").doClick();
			}
		});
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				ApplicationsPanel applications = find(GuiManager.getFrame(), ApplicationsPanel.class);
				return applications != null && applications.indexOfTab(ResourceManager.getString("AnalyserApplication")) >= 0;
			}
		});
		onEdt(new Runnable() {
			public void run() {
				ApplicationsPanel applications = find(GuiManager.getFrame(), ApplicationsPanel.class);
				applications.setSelectedIndex(applications.indexOfTab(ResourceManager.getString("AnalyserApplication")));
			}
		});
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return button(GuiManager.getFrame(), ResourceManager.getString("SearchPanel.transactions")) != null;
			}
		});
		onEdt(new Runnable() {
			public void run() {
				button(GuiManager.getFrame(), ResourceManager.getString("SearchPanel.transactions")).doClick();
			}
		});
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				TransactionsSearchPanel panel = find(GuiManager.getFrame(), TransactionsSearchPanel.class);
				return panel != null && panel.isShowing();
			}
		});
		final TransactionsSearchPanel panel = find(GuiManager.getFrame(), TransactionsSearchPanel.class);
		final FiltersTinyPanel filters = find(panel, FiltersTinyPanel.class);
		onEdt(new Runnable() {
			public void run() {
				panel.getSearchTypeCombo().setSelectedIndex(1);
			}
		});

		later(filters.newFilterButton);
		final JDialog wizard = waitForDialog(ResourceManager.getString("FiltersWizard.title"));
		onEdt(new Runnable() {
			public void run() {
				button(wizard, ResourceManager.getString("next")).doClick();
				button(wizard, ResourceManager.getString("add")).doClick();
				JTable restrictions = find(wizard, JTable.class);
				restrictions.setValueAt("Mario", 0, 2);
			}
		});
		later(button(wizard, ResourceManager.getString("ok")));
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return !wizard.isShowing() && filters.saveFilterButton.isShowing();
			}
		});

		later(filters.saveFilterButton);
		final JDialog saver = waitForDialog(ResourceManager.getString("save"));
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
				SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
				try {
					List<DateTimePicker> pickers = findAll(panel.getDatePanel(), DateTimePicker.class);
					pickers.get(0).setDateTimeStrict(ThreeTen.toLocalDateTime(format.parse("2026-12-01 00:00")));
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
				return table != null && table.isShowing() && table.getRowCount() == 3;
			}
		});
		assertTrue(filters.getCriteria().toString().contains("Mario"));
	}

	private static void later(final AbstractButton button) {
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				button.doClick();
			}
		});
	}

	private static AbstractButton button(Component root, String text) {
		for (AbstractButton button : findAll(root, AbstractButton.class)) {
			if (text.equals(button.getText()) && button.isShowing()) {
				return button;
			}
		}
		return null;
	}

	private static void onEdt(Runnable runnable) throws Exception {
		SwingUtilities.invokeAndWait(runnable);
	}

	private static JDialog waitForDialog(final String text) throws Exception {
		final JDialog[] found = new JDialog[1];
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				for (Window window : Window.getWindows()) {
					if (window instanceof JDialog && window.isShowing()
							&& (text.equals(((JDialog) window).getTitle()) || button(window, text) != null)) {
						found[0] = (JDialog) window;
						return true;
					}
				}
				return false;
			}
		});
		return found[0];
	}

	private static void waitFor(Callable<Boolean> condition) throws Exception {
		long end = System.currentTimeMillis() + 60000;
		while (System.currentTimeMillis() < end) {
			if (Boolean.TRUE.equals(condition.call())) {
				return;
			}
			Thread.sleep(200);
		}
		throw new AssertionError("timed out");
	}

	private static <T> T find(Component root, Class<T> type) {
		List<T> all = findAll(root, type);
		return all.isEmpty() ? null : all.get(0);
	}

	private static <T> List<T> findAll(Component root, Class<T> type) {
		List<T> found = new ArrayList<T>();
		if (root == null) {
			return found;
		}
		if (type.isInstance(root)) {
			found.add(type.cast(root));
		}
		if (root instanceof Container) {
			for (Component child : ((Container) root).getComponents()) {
				found.addAll(findAll(child, type));
			}
		}
		return found;
	}
}
