package axs.gui.apps.analyser;

import static org.junit.Assert.assertEquals;

import axs.gui.apps.analyser.results.AnalyserTable;
import axs.gui.apps.analyser.search.transactions.TransactionsSearchPanel;
import axs.gui.components.ApplicationsPanel;
import axs.gui.managers.GuiManager;
import axs.gui.managers.ResourceManager;
import axs.gui.search.panel.tiny.TransactionUserTinyPanel;
import axs.gui.util.ThreeTen;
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
import javax.swing.JLabel;
import javax.swing.JPasswordField;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.text.JTextComponent;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

public class AnalyserApplicationTest {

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
	public void findsTransactionsBetweenTwoDatesNarrowsThemByUserAndRefusesAStartAfterTheEnd() throws Exception {
		GuiManager.main(new String[0]);
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return find(GuiManager.getFrame(), JPasswordField.class) != null && find(GuiManager.getFrame(), JPasswordField.class).isShowing();
			}
		});
		login("admin", "admin");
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
				return button(ResourceManager.getString("SearchPanel.transactions")) != null;
			}
		});
		onEdt(new Runnable() {
			public void run() {
				button(ResourceManager.getString("SearchPanel.transactions")).doClick();
			}
		});
		final TransactionsSearchPanel panel = waitForShowing(TransactionsSearchPanel.class);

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

	private static <T extends Component> T waitForShowing(final Class<T> type) throws Exception {
		final List<T> found = new ArrayList<T>();
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				T component = find(GuiManager.getFrame(), type);
				if (component != null && component.isShowing()) {
					found.add(component);
					return true;
				}
				return false;
			}
		});
		return found.get(0);
	}

	private static AbstractButton button(String text) {
		for (AbstractButton button : findAll(GuiManager.getFrame(), AbstractButton.class)) {
			if (text.equals(button.getText()) && button.isShowing()) {
				return button;
			}
		}
		return null;
	}

	private static void login(final String user, final String password) throws Exception {
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return button("Login") != null;
			}
		});
		onEdt(new Runnable() {
			public void run() {
				for (JTextField field : findAll(GuiManager.getFrame(), JTextField.class)) {
					field.setText(field instanceof JPasswordField ? password : user);
				}
				button("Login").doClick();
			}
		});
	}

	private static void onEdt(Runnable runnable) throws Exception {
		SwingUtilities.invokeAndWait(runnable);
	}

	private static JDialog waitForDialog(final String text) throws Exception {
		final JDialog[] found = new JDialog[1];
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				for (Window window : Window.getWindows()) {
					if (window instanceof JDialog && window.isShowing() && texts(window).contains(text)) {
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

	private static String texts(Component component) {
		StringBuilder text = new StringBuilder();
		for (Component c : findAll(component, Component.class)) {
			if (c instanceof JLabel && ((JLabel) c).getText() != null) {
				text.append(((JLabel) c).getText()).append('\n');
			} else if (c instanceof JTextComponent) {
				text.append(((JTextComponent) c).getText()).append('\n');
			}
		}
		return text.toString();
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
