package axs.gui.managers;

import static org.junit.Assert.assertEquals;

import axs.gui.components.ApplicationsPanel;
import axs.gui.components.menus.MenuLanguage;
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
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JMenuBar;
import javax.swing.JOptionPane;
import javax.swing.JPasswordField;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.text.JTextComponent;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

public class WorkbenchStartTest {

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
	public void startsRefusesAWrongPasswordLogsInRelabelsAndLogsOut() throws Exception {
		GuiManager.main(new String[0]);
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return find(GuiManager.getFrame(), JPasswordField.class) != null && find(GuiManager.getFrame(), JPasswordField.class).isShowing();
			}
		});

		login("admin", "wrong", "Login");
		JDialog refusal = waitForDialog("wrong user name or password");
		close(refusal);

		login("admin", "admin", "Login");
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				ApplicationsPanel applications = find(GuiManager.getFrame(), ApplicationsPanel.class);
				return applications != null && applications.getTabCount() > 0;
			}
		});
		assertEquals("Plant", find(GuiManager.getFrame(), ApplicationsPanel.class).getTitleAt(0));
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				String status = texts(GuiManager.getFrame());
				return status.contains("Operator: admin") && status.contains("Station: Desk");
			}
		});

		click(menuItem("italianLanguageItem"));
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				ApplicationsPanel applications = find(GuiManager.getFrame(), ApplicationsPanel.class);
				return "Impianto".equals(applications.getTitleAt(0)) && "Lingua".equals(find(GuiManager.getFrame(), MenuLanguage.class).getText())
					&& texts(GuiManager.getFrame()).contains("Operatore: admin");
			}
		});

		click(button("Disconnetti"));
		JDialog question = waitForDialog("Vuoi disconnetterti?");
		answerYes(question);
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				JPasswordField password = find(GuiManager.getFrame(), JPasswordField.class);
				return password != null && password.isShowing() && find(GuiManager.getFrame(), ApplicationsPanel.class) == null
					&& texts(GuiManager.getFrame()).contains("Nessun accesso");
			}
		});

		login("admin", "admin", "Accedi");
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				ApplicationsPanel applications = find(GuiManager.getFrame(), ApplicationsPanel.class);
				return applications != null && applications.getTabCount() > 0 && texts(GuiManager.getFrame()).contains("Operator: admin");
			}
		});
	}

	private static void login(final String user, final String password, final String submit) throws Exception {
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				List<JTextField> fields = findAll(GuiManager.getFrame(), JTextField.class);
				for (JTextField field : fields) {
					field.setText(field instanceof JPasswordField ? password : user);
				}
				button(submit).doClick();
			}
		});
	}

	private static AbstractButton button(String text) {
		for (AbstractButton button : findAll(GuiManager.getFrame(), AbstractButton.class)) {
			if (text.equals(button.getText())) {
				return button;
			}
		}
		throw new AssertionError("no button " + text);
	}

	private static AbstractButton menuItem(String name) {
		JMenuBar bar = GuiManager.getFrame().getJMenuBar();
		for (int i = 0; i < bar.getMenuCount(); i++) {
			for (Component item : bar.getMenu(i).getMenuComponents()) {
				if (name.equals(item.getName())) {
					return (AbstractButton) item;
				}
			}
		}
		throw new AssertionError("no menu item " + name);
	}

	private static void click(final AbstractButton button) {
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				button.doClick();
			}
		});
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

	private static void answerYes(final JDialog dialog) throws Exception {
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				find(dialog, JOptionPane.class).setValue(Integer.valueOf(JOptionPane.YES_OPTION));
			}
		});
	}

	private static void close(final JDialog dialog) throws Exception {
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				dialog.dispose();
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
