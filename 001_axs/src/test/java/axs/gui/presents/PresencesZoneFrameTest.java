package axs.gui.presents;

import static org.junit.Assert.assertEquals;

import axs.gui.apps.urm.search.InternalUserSearchPanel;
import axs.gui.components.ApplicationsPanel;
import axs.gui.managers.GuiManager;
import axs.gui.managers.ResourceManager;
import axs.gui.managers.ServiceManager;
import axs.gui.search.panel.SearchPanel;
import axs.gui.search.panel.tiny.PresencesOptionTinyPanel;
import axs.wsm.server.StandInServer;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.io.File;
import java.io.FileWriter;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;
import java.util.concurrent.Callable;

import javax.swing.AbstractButton;
import javax.swing.JPasswordField;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

public class PresencesZoneFrameTest {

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
	public void listsWhereTheListedUsersArePresentNowAndInAPeriodFromTheirTransits() throws Exception {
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
		click(ResourceManager.getString("Search.menu.presencesOperationGroup"));
		final JTable[] table = new JTable[1];
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				for (Window window : Window.getWindows()) {
					if (window instanceof PresencesZoneFrame && window.isShowing()) {
						table[0] = first(window, JTable.class);
						return table[0].getRowCount() == 4;
					}
				}
				return false;
			}
		});

		SimpleDateFormat utc = new SimpleDateFormat("yyyy-MM-dd HH:mm");
		utc.setTimeZone(TimeZone.getTimeZone("UTC"));
		String[] surnames = {"Rossi", "Bianchi", "Verdi", "Russo"};
		String[] entered = {"2026-12-01 08:02", "2026-12-02 08:15", "2026-12-02 12:40", "2026-12-03 09:06"};
		for (int row = 0; row < 4; row++) {
			assertEquals(surnames[row], table[0].getModel().getValueAt(row, 0));
			assertEquals("Lobby", table[0].getModel().getValueAt(row, 5));
			assertEquals(entered[row], utc.format((Date) table[0].getModel().getValueAt(row, 6)));
			assertEquals(null, table[0].getModel().getValueAt(row, 7));
		}

		final Window frame = SwingUtilities.getWindowAncestor(table[0]);
		final Date start = new SimpleDateFormat("yyyy-MM-dd HH:mm").parse("2026-12-01 00:00");
		final Date end = new SimpleDateFormat("yyyy-MM-dd HH:mm").parse("2026-12-02 23:59");
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				PresencesOptionTinyPanel options = first(frame, PresencesOptionTinyPanel.class);
				options.getIsPresencesNowButton().doClick();
				options.getStartTs().setDate(start);
				options.getPresencesEndTs().setDate(end);
				for (AbstractButton button : findAll(frame, AbstractButton.class)) {
					if (ResourceManager.getString("search").equals(button.getText())) {
						button.doClick();
					}
				}
			}
		});
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return table[0].getRowCount() == 3;
			}
		});
		for (int row = 0; row < 3; row++) {
			assertEquals(surnames[row], table[0].getModel().getValueAt(row, 0));
		}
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

	private static <T> T first(Component root, Class<T> type) {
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
