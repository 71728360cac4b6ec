package axs.gui.workedHour;

import static org.junit.Assert.assertEquals;

import axs.gui.apps.urm.search.InternalUserSearchPanel;
import axs.gui.components.ApplicationsPanel;
import axs.gui.managers.GuiManager;
import axs.gui.managers.ResourceManager;
import axs.gui.managers.ServiceManager;
import axs.gui.search.panel.SearchPanel;
import axs.wsm.server.StandInServer;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.io.File;
import java.io.FileWriter;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import javax.swing.AbstractButton;
import javax.swing.JComboBox;
import javax.swing.JPasswordField;
import javax.swing.JSpinner;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

public class WorkedHoursFrameTest {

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
	public void computesTheWorkedHoursOfAUserInAMonthFromTheTransactions() throws Exception {
		GuiManager.main(new String[0]);
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return !findAll(GuiManager.getFrame(), JPasswordField.class).isEmpty();
			}
		});
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				for (JTextField field : findAll(GuiManager.getFrame(), JTextField.class)) {
					field.setText("admin");
				}
			}
		});
		click("Login");
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				ApplicationsPanel applications = first(GuiManager.getFrame(), ApplicationsPanel.class);
				return ServiceManager.instance().isLogged() && applications != null && applications.indexOfTab("Users") >= 0;
			}
		});
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				ApplicationsPanel applications = first(GuiManager.getFrame(), ApplicationsPanel.class);
				applications.setSelectedIndex(applications.indexOfTab("Users"));
			}
		});
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return first(GuiManager.getFrame(), InternalUserSearchPanel.class) != null;
			}
		});
		final SearchPanel users = first(GuiManager.getFrame(), InternalUserSearchPanel.class);
		if (!users.isShowing()) {
			click(ResourceManager.getString("SearchPanel.internalUsers"));
		}
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return users.isShowing();
			}
		});
		click("Search");
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return users.getResultList().getElements().size() == 4;
			}
		});
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				for (AbstractButton button : findAll(users, AbstractButton.class)) {
					if (ResourceManager.getString("Search.button.otherOperations").equals(button.getToolTipText())) {
						button.doClick();
					}
				}
			}
		});
		click(ResourceManager.getString("Search.menu.workedHours"));
		final WorkedHoursFrame[] frame = new WorkedHoursFrame[1];
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				for (Window window : Window.getWindows()) {
					if (window instanceof WorkedHoursFrame && window.isShowing()) {
						frame[0] = (WorkedHoursFrame) window;
						return usersTable(frame[0]).getRowCount() == 4;
					}
				}
				return false;
			}
		});
		int found = -1;
		for (int row = 0; row < 4; row++) {
			if ("E001".equals(usersTable(frame[0]).getValueAt(row, 1))) {
				found = row;
			}
		}
		final int rossi = found;

		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				findAll(frame[0], JComboBox.class).get(0).setSelectedIndex(11);
				findAll(frame[0], JSpinner.class).get(0).setValue(Integer.valueOf(2026));
				button(frame[0], ResourceManager.getString("search")).doClick();
			}
		});
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return "09:29".equals(usersTable(frame[0]).getValueAt(rossi, 3));
			}
		});
		JTable days = daysTable(frame[0]);
		assertEquals(31, days.getColumnCount());
		HoursBeanKey first = (HoursBeanKey) days.getValueAt(rossi, 0);
		assertEquals("09:29", first.getTotalTime());
		assertEquals(ItemCellRenderer.regular, first.getColor());
		assertEquals(ItemCellRenderer.anomal, ((HoursBeanKey) days.getValueAt(rossi, 2)).getColor());
		assertEquals("", ((HoursBeanKey) days.getValueAt(rossi, 1)).getTotalTime());
	}

	private static JTable usersTable(WorkedHoursFrame frame) {
		for (JTable table : findAll(frame, JTable.class)) {
			if (table.getColumnCount() == 8) {
				return table;
			}
		}
		throw new AssertionError("no users table");
	}

	private static JTable daysTable(WorkedHoursFrame frame) {
		for (JTable table : findAll(frame, JTable.class)) {
			if (table != usersTable(frame)) {
				return table;
			}
		}
		throw new AssertionError("no days table");
	}

	private static AbstractButton button(Component root, String text) {
		for (AbstractButton button : findAll(root, AbstractButton.class)) {
			if (text.equals(button.getText())) {
				return button;
			}
		}
		throw new AssertionError("no button " + text);
	}

	private static void click(final String text) throws Exception {
		final AbstractButton[] found = new AbstractButton[1];
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				for (Window window : Window.getWindows()) {
					for (AbstractButton button : findAll(window, AbstractButton.class)) {
						if (text.equals(button.getText()) && button.isEnabled() && button.isShowing()) {
							found[0] = button;
							return true;
						}
					}
				}
				return false;
			}
		});
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				found[0].doClick();
			}
		});
	}

	private static <T> T first(Component root, Class<T> type) {
		List<T> all = findAll(root, type);
		return all.isEmpty() ? null : all.get(0);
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
