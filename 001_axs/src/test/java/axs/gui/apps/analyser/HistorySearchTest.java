package axs.gui.apps.analyser;

import axs.gui.apps.analyser.results.AnalyserTable;
import axs.gui.apps.analyser.search.AnalyserSearchPanel;
import axs.gui.apps.analyser.search.events.EventsSearchPanel;
import axs.gui.apps.analyser.search.reservations.ReservationsSearchPanel;
import axs.gui.apps.analyser.search.visits.VisitsSearchPanel;
import axs.gui.components.ApplicationsPanel;
import axs.gui.managers.GuiManager;
import axs.gui.managers.ResourceManager;
import axs.gui.util.ThreeTen;
import axs.wsm.server.StandInServer;

import com.github.lgooddatepicker.components.DateTimePicker;

import java.awt.Component;
import java.awt.Container;
import java.io.File;
import java.io.FileWriter;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import javax.swing.AbstractButton;
import javax.swing.JPasswordField;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

public class HistorySearchTest {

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
	public void findsEventsVisitsAndReservationsBetweenTwoDates() throws Exception {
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
		search("SearchPanel.events", EventsSearchPanel.class, 2);
		search("SearchPanel.visits", VisitsSearchPanel.class, 1);
		search("SearchPanel.reservations", ReservationsSearchPanel.class, 1);
	}

	private static void search(final String card, Class<? extends AnalyserSearchPanel> type, int rows) throws Exception {
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return button(ResourceManager.getString(card)) != null;
			}
		});
		onEdt(new Runnable() {
			public void run() {
				button(ResourceManager.getString(card)).doClick();
			}
		});
		final AnalyserSearchPanel panel = waitForShowing(type);
		final SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
		onEdt(new Runnable() {
			public void run() {
				try {
					List<DateTimePicker> pickers = findAll(panel.getDatePanel(), DateTimePicker.class);
					pickers.get(0).setDateTimeStrict(ThreeTen.toLocalDateTime(format.parse("2026-12-01 00:00")));
					pickers.get(1).setDateTimeStrict(ThreeTen.toLocalDateTime(format.parse("2026-12-10 23:59")));
				} catch (java.text.ParseException e) {
					throw new IllegalStateException(e);
				}
			}
		});
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				panel.getrButton().doClick();
			}
		});
		waitForRows(rows);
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
