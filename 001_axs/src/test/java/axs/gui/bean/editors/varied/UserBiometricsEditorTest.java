package axs.gui.bean.editors.varied;

import axs.gui.apps.PropertiesViewerApplication;
import axs.gui.apps.urm.search.ExternalUserSearchPanel;
import axs.gui.components.ApplicationsPanel;
import axs.gui.components.viewers.PropertiesViewer;
import axs.gui.managers.ApplicationManager;
import axs.gui.managers.GuiManager;
import axs.gui.managers.ResourceManager;
import axs.gui.search.panel.tiny.UrmTinyPanel;
import axs.wsm.server.StandInServer;

import java.awt.Component;
import java.awt.Container;
import java.awt.Rectangle;
import java.awt.Window;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileWriter;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;
import java.util.concurrent.Callable;

import javax.swing.AbstractButton;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JPasswordField;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.text.JTextComponent;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

public class UserBiometricsEditorTest {

	private static StandInServer server;

	@BeforeClass
	public static void startServer() throws Exception {
		ServerSocket socket = new ServerSocket(0);
		int port = socket.getLocalPort();
		socket.close();
		Scanner scanner = new Scanner(StandInServer.class.getResourceAsStream(StandInServer.SEED), "UTF-8").useDelimiter("\\A");
		String seed = scanner.next().replace("showOperatorDiary=true\n",
				"showOperatorDiary=true\nbiomEnableApp=true\nbiometricTemplatesOnDb=true\n");
		scanner.close();
		server = new StandInServer(port, new ByteArrayInputStream(seed.getBytes(StandardCharsets.UTF_8)));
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
	public void enrolsAFingerOfACardOfTheUserUpToTheMissingSensor() throws Exception {
		GuiManager.main(new String[0]);
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return find(GuiManager.getFrame(), JPasswordField.class) != null && find(GuiManager.getFrame(), JPasswordField.class).isShowing();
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
				ApplicationsPanel applications = find(GuiManager.getFrame(), ApplicationsPanel.class);
				return applications != null && applications.indexOfTab("Users") >= 0;
			}
		});
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				ApplicationsPanel applications = find(GuiManager.getFrame(), ApplicationsPanel.class);
				applications.setSelectedIndex(applications.indexOfTab("Users"));
			}
		});
		click(ResourceManager.getString("SearchPanel.externalUsers"));
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				ExternalUserSearchPanel panel = find(GuiManager.getFrame(), ExternalUserSearchPanel.class);
				return panel != null && panel.isShowing();
			}
		});
		final ExternalUserSearchPanel users = find(GuiManager.getFrame(), ExternalUserSearchPanel.class);
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				for (UrmTinyPanel field : findAll(users, UrmTinyPanel.class)) {
					if (field.isVisible()) {
						field.getTextField().setText("Galli");
					}
				}
				for (AbstractButton button : findAll(users, AbstractButton.class)) {
					if ("Search".equals(button.getText())) {
						button.doClick();
					}
				}
			}
		});
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return users.getResultList().getElements().size() == 1;
			}
		});
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				JList list = users.getResultList();
				Rectangle cell = list.getCellBounds(0, 0);
				for (MouseListener listener : list.getMouseListeners()) {
					listener.mouseClicked(new MouseEvent(list, MouseEvent.MOUSE_CLICKED, System.currentTimeMillis(), InputEvent.BUTTON1_DOWN_MASK,
							cell.x + 1, cell.y + 1, 1, false, MouseEvent.BUTTON1));
				}
			}
		});
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				PropertiesViewer viewer = ((PropertiesViewerApplication) ApplicationManager.getSelected()).getViewer();
				return viewer != null && viewer.getBeanId() == 6001 && viewer.isBuilt();
			}
		});
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				for (JTabbedPane tabs : findAll(GuiManager.getFrame(), JTabbedPane.class)) {
					for (int i = 0; i < tabs.getTabCount(); i++) {
						if ("cardsPanel".equals(tabs.getComponentAt(i).getName())) {
							tabs.setSelectedIndex(i);
						}
					}
				}
			}
		});
		click(ResourceManager.getString("menu.item.templateOnDataBase"));
		click(ResourceManager.getString("BiometricApplication.enrollPanel.startButton"));
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				for (Window window : Window.getWindows()) {
					for (JOptionPane pane : findAll(window, JOptionPane.class)) {
						if (pane.isShowing() && String.valueOf(((Object[]) pane.getMessage())[0])
								.equals(ResourceManager.getString("BiometricApplication.enrollPanel.enrollFailedForException"))) {
							for (JTextComponent text : findAll(pane, JTextComponent.class)) {
								if (text.getText().contains("Library UFScanner of the fingerprint scanner not available")) {
									return true;
								}
							}
						}
					}
				}
				return false;
			}
		});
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
