package axs.gui.apps.configuration;

import static org.junit.Assert.assertTrue;

import axs.gui.components.ApplicationsPanel;
import axs.gui.components.menus.MenuOptions;
import axs.gui.managers.ApplicationManager;
import axs.gui.managers.GuiManager;
import axs.gui.managers.ResourceManager;
import axs.wsm.server.StandInServer;

import java.awt.Component;
import java.awt.Container;
import java.io.File;
import java.io.FileWriter;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import javax.swing.AbstractButton;
import javax.swing.JLabel;
import javax.swing.JMenuItem;
import javax.swing.JPasswordField;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

public class ConfigurationPhisicalApplicationTest {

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
	public void listsTheTerminalsAndTheReadersWithTheirDetails() throws Exception {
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
				return find(GuiManager.getFrame(), ApplicationsPanel.class) != null;
			}
		});
		onEdt(new Runnable() {
			public void run() {
				for (JMenuItem item : findAll(find(GuiManager.getFrame().getJMenuBar(), MenuOptions.class).getPopupMenu(), JMenuItem.class)) {
					if (ResourceManager.getString("configurationPhisicalAnalysisItem").equals(item.getText())) {
						item.doClick();
					}
				}
			}
		});
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				ApplicationsPanel applications = find(GuiManager.getFrame(), ApplicationsPanel.class);
				return applications.indexOfTab(ResourceManager.getString("ConfigurationPhisicalApplication")) >= 0;
			}
		});
		onEdt(new Runnable() {
			public void run() {
				ApplicationsPanel applications = find(GuiManager.getFrame(), ApplicationsPanel.class);
				applications.setSelectedIndex(applications.indexOfTab(ResourceManager.getString("ConfigurationPhisicalApplication")));
			}
		});
		showsDetailsOfTheFirstFound("Terminals", "Main entrance terminal");
		showsDetailsOfTheFirstFound("Readers", "Main entrance reader");
	}

	private static void showsDetailsOfTheFirstFound(final String card, final String description) throws Exception {
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return button(GuiManager.getFrame(), card) != null;
			}
		});
		onEdt(new Runnable() {
			public void run() {
				button(GuiManager.getFrame(), card).doClick();
			}
		});
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return button(GuiManager.getFrame(), ResourceManager.getString("search")) != null;
			}
		});
		later(button(GuiManager.getFrame(), ResourceManager.getString("search")));
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				JTable table = find(find(GuiManager.getFrame(), ApplicationsPanel.class).getSelectedComponent(), JTable.class);
				return table != null && table.isShowing() && table.getRowCount() > 0;
			}
		});
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				for (JLabel label : findAll(GuiManager.getFrame(), JLabel.class)) {
					if (description.equals(label.getText()) && label.isShowing()) {
						return true;
					}
				}
				return false;
			}
		});
		assertTrue(ApplicationManager.getSelected() instanceof ConfigurationPhisicalApplication);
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
