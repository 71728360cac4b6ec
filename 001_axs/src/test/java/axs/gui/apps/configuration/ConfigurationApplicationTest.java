package axs.gui.apps.configuration;

import static org.junit.Assert.assertEquals;

import axs.gui.apps.urm.search.ReportLayoutPane;
import axs.gui.components.ApplicationsPanel;
import axs.gui.managers.GuiManager;
import axs.gui.managers.ResourceManager;
import axs.gui.managers.ServiceManager;
import axs.gui.search.SearchList;
import axs.wsm.descriptor.Descriptor;
import axs.wsm.server.StandInServer;

import java.awt.Component;
import java.awt.Container;
import java.awt.Rectangle;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.io.File;
import java.io.FileWriter;
import java.net.ServerSocket;
import java.nio.file.Files;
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

public class ConfigurationApplicationTest {

	private static StandInServer server;

	private static boolean loggedIn;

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
	public void editsAndSavesAConfigurationFromItsCard() throws Exception {
		openConfigurationTab();
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return button(GuiManager.getFrame(), ResourceManager.getString("Configuration.beans.cfgPane")) != null;
			}
		});
		onEdt(new Runnable() {
			public void run() {
				button(GuiManager.getFrame(), ResourceManager.getString("Configuration.beans.cfgPane")).doClick();
			}
		});
		final ConfigurationSearchPanel panel = find(GuiManager.getFrame(), ConfigurationSearchPanel.class);
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return panel.isShowing() && panel.getResultList().isShowing() && indexOf(panel.getResultList(), "PLANT_CFG") >= 0;
			}
		});
		onEdt(new Runnable() {
			public void run() {
				SearchList list = panel.getResultList();
				Rectangle cell = list.getCellBounds(indexOf(list, "PLANT_CFG"), indexOf(list, "PLANT_CFG"));
				list.dispatchEvent(new MouseEvent(list, MouseEvent.MOUSE_CLICKED, System.currentTimeMillis(), InputEvent.BUTTON1_DOWN_MASK,
						cell.x + 5, cell.y + 5, 1, false, MouseEvent.BUTTON1));
			}
		});
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return field("Plant settings") != null;
			}
		});
		onEdt(new Runnable() {
			public void run() {
				field("Plant settings").setText("Plant settings of the demo");
			}
		});
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				AbstractButton save = button(GuiManager.getFrame(), ResourceManager.getString("save"));
				return save != null && save.isEnabled();
			}
		});
		later(button(GuiManager.getFrame(), ResourceManager.getString("save")));
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return indexOf(panel.getResultList(), "Plant settings of the demo") >= 0;
			}
		});
		assertEquals(ServiceManager.instance().readDescriptor((short) 80).size(), panel.getResultList().getModel().getSize());
	}

	@Test
	public void editsAndSavesAReportLayoutFromItsCard() throws Exception {
		openConfigurationTab();
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return button(GuiManager.getFrame(), ResourceManager.getString("Configuration.report.reportPane")) != null;
			}
		});
		onEdt(new Runnable() {
			public void run() {
				button(GuiManager.getFrame(), ResourceManager.getString("Configuration.report.reportPane")).doClick();
			}
		});
		final ReportLayoutPane panel = find(GuiManager.getFrame(), ReportLayoutPane.class);
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return panel.isShowing() && panel.getResultList().isShowing() && indexOf(panel.getResultList(), "Users") >= 0;
			}
		});
		clickResult(panel.getResultList(), "Users");
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return field("Users list") != null && field("users") != null;
			}
		});
		onEdt(new Runnable() {
			public void run() {
				field("Users list").setText("Users of the plant");
			}
		});
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				AbstractButton save = button(GuiManager.getFrame(), ResourceManager.getString("save"));
				return save != null && save.isEnabled();
			}
		});
		later(button(GuiManager.getFrame(), ResourceManager.getString("save")));
		waitFor(new Callable<Boolean>() {
			public Boolean call() throws Exception {
				return "Users of the plant".equals(ServiceManager.instance().readBean(500, (short) 85).getDescription());
			}
		});
		clickResult(panel.getResultList(), "Users");
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return field("Users of the plant") != null && field("users") != null;
			}
		});
	}

	private static void clickResult(final SearchList list, final String text) throws Exception {
		onEdt(new Runnable() {
			public void run() {
				Rectangle cell = list.getCellBounds(indexOf(list, text), indexOf(list, text));
				list.dispatchEvent(new MouseEvent(list, MouseEvent.MOUSE_CLICKED, System.currentTimeMillis(), InputEvent.BUTTON1_DOWN_MASK,
						cell.x + 5, cell.y + 5, 1, false, MouseEvent.BUTTON1));
			}
		});
	}

	private static void openConfigurationTab() throws Exception {
		if (!loggedIn) {
			loggedIn = true;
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
		}
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				ApplicationsPanel applications = find(GuiManager.getFrame(), ApplicationsPanel.class);
				return applications != null && applications.indexOfTab(ResourceManager.getString("ConfigurationApplication")) >= 0;
			}
		});
		onEdt(new Runnable() {
			public void run() {
				ApplicationsPanel applications = find(GuiManager.getFrame(), ApplicationsPanel.class);
				applications.setSelectedIndex(applications.indexOfTab(ResourceManager.getString("ConfigurationApplication")));
			}
		});
	}

	private static int indexOf(SearchList list, String text) {
		for (int i = 0; i < list.getModel().getSize(); i++) {
			Descriptor value = (Descriptor) list.getModel().getElementAt(i);
			if (text.equals(value.getName()) || text.equals(value.getDescription())) {
				return i;
			}
		}
		return -1;
	}

	private static JTextField field(String text) {
		for (JTextField field : findAll(GuiManager.getFrame(), JTextField.class)) {
			if (text.equals(field.getText()) && field.isShowing()) {
				return field;
			}
		}
		return null;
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
