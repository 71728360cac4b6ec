package axs.gui;

import axs.gui.components.ApplicationsPanel;
import axs.gui.managers.GuiManager;
import axs.gui.managers.ServiceManager;
import axs.gui.totem.TotemLoginPanel;
import axs.gui.totem.panels.SteppedOperationPanel;
import axs.gui.totem.panels.TextPanel;
import axs.wsm.descriptor.StationDescriptor;
import axs.wsm.server.StandInServer;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.awt.event.MouseEvent;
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
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPasswordField;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.text.JTextComponent;

/**
 * What the GUI tests share: the stand-in server on a free port, the workbench's start and login,
 * waiting for a condition and finding components.
 */
public class GuiTestSupport {

	private static File dataDir;

	/**
	 * Starts the stand-in server with its seed on a free port and points the workbench's local settings,
	 * data folder and preferences at a new temporary folder.
	 */
	public static StandInServer startServer() throws Exception {
		return startServer("");
	}

	/**
	 * Starts the stand-in server as startServer() does, with the plant settings given (name=value lines) added to PLANT_CFG.
	 */
	public static StandInServer startServer(String plantSettings) throws Exception {
		Scanner scanner = new Scanner(StandInServer.class.getResourceAsStream(StandInServer.SEED), "UTF-8").useDelimiter("\\A");
		String seed = scanner.next().replace("showOperatorDiary=true\n", "showOperatorDiary=true\n" + plantSettings);
		scanner.close();
		ServerSocket socket = new ServerSocket(0);
		int port = socket.getLocalPort();
		socket.close();
		StandInServer server = new StandInServer(port, new ByteArrayInputStream(seed.getBytes(StandardCharsets.UTF_8)));
		dataDir = Files.createTempDirectory("axs-gui").toFile();
		File settings = new File(dataDir, "axs-gui.properties");
		FileWriter writer = new FileWriter(settings);
		writer.write("server.host=localhost\nserver.rmi.port=" + port + "\n");
		writer.close();
		System.setProperty("axs.gui.properties", settings.getAbsolutePath());
		System.setProperty("axs.gui.dataDir", dataDir.getAbsolutePath());
		System.setProperty("java.util.prefs.userRoot", dataDir.getAbsolutePath());
		return server;
	}

	public static File getDataDir() {
		return dataDir;
	}

	/**
	 * Starts the workbench (once a JVM) and logs in, unless an operator is logged in already;
	 * returns when the applications are shown.
	 */
	public static void startAndLogIn(String user, String password) throws Exception {
		if (GuiManager.getFrame() != null && ServiceManager.instance().isLogged()) {
			return;
		}
		if (GuiManager.getFrame() == null) {
			GuiManager.main(new String[0]);
		}
		login(user, password);
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				ApplicationsPanel applications = find(GuiManager.getFrame(), ApplicationsPanel.class);
				return applications != null && applications.getTabCount() > 0;
			}
		});
	}

	/**
	 * Waits for the login panel, types the user and the password and presses the button given.
	 */
	public static void login(final String user, final String password, String submit) throws Exception {
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				JPasswordField field = find(GuiManager.getFrame(), JPasswordField.class);
				return field != null && field.isShowing();
			}
		});
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				for (JTextField field : findAll(GuiManager.getFrame(), JTextField.class)) {
					field.setText(field instanceof JPasswordField ? password : user);
				}
			}
		});
		click(submit);
	}

	public static void login(String user, String password) throws Exception {
		login(user, password, "Login");
	}

	/**
	 * Clicks, later on the event thread, the first enabled and showing button of any window with the text given.
	 */
	public static AbstractButton click(final String text) throws Exception {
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
		return found[0];
	}

	/**
	 * Waits for the tab of the title given and selects it.
	 */
	public static void selectTab(final String title) throws Exception {
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				ApplicationsPanel applications = find(GuiManager.getFrame(), ApplicationsPanel.class);
				return applications != null && applications.indexOfTab(title) >= 0;
			}
		});
		onEdt(new Runnable() {
			public void run() {
				ApplicationsPanel applications = find(GuiManager.getFrame(), ApplicationsPanel.class);
				applications.setSelectedIndex(applications.indexOfTab(title));
			}
		});
	}

	/**
	 * Waits for a showing component of the type given in the workbench's frame.
	 */
	public static <T extends Component> T showing(final Class<T> type) throws Exception {
		final List<T> found = new ArrayList<T>();
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				for (T component : findAll(GuiManager.getFrame(), type)) {
					if (component.isShowing()) {
						found.add(component);
						return true;
					}
				}
				return false;
			}
		});
		return found.get(0);
	}

	public static void onEdt(Runnable runnable) throws Exception {
		SwingUtilities.invokeAndWait(runnable);
	}

	public static void waitFor(Callable<Boolean> condition) throws Exception {
		long end = System.currentTimeMillis() + 60000;
		while (System.currentTimeMillis() < end) {
			if (Boolean.TRUE.equals(condition.call())) {
				return;
			}
			Thread.sleep(200);
		}
		throw new AssertionError("timed out");
	}

	/**
	 * Waits for a showing dialog whose labels or text fields hold the text given.
	 */
	public static JDialog waitForDialog(final String text) throws Exception {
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

	/**
	 * The texts of the labels and text components under a component, a line each.
	 */
	public static String texts(Component component) {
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

	public static <T> T find(Component root, Class<T> type) {
		List<T> all = findAll(root, type);
		return all.isEmpty() ? null : all.get(0);
	}

	public static <T> List<T> findAll(Component root, Class<T> type) {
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

	/**
	 * Waits for the login of the kiosk (started with -totem) and logs in at the station with the given identifier.
	 */
	public static void totemLogin(final String user, final String password, final String station) throws Exception {
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return find(GuiManager.getFrame(), TotemLoginPanel.class) != null && find(GuiManager.getFrame(), JComboBox.class) != null
						&& totemButton("Login") != null;
			}
		});
		onEdt(new Runnable() {
			public void run() {
				for (JTextField field : findAll(GuiManager.getFrame(), JTextField.class)) {
					field.setText(field instanceof JPasswordField ? password : user);
				}
				JComboBox<?> stations = find(GuiManager.getFrame(), JComboBox.class);
				for (int i = 0; i < stations.getItemCount(); i++) {
					if (station.equals(((StationDescriptor) stations.getItemAt(i)).getIdentifier())) {
						stations.setSelectedIndex(i);
					}
				}
				totemButton("Login").doClick();
			}
		});
	}

	/**
	 * The step of the kiosk's operation on show, null when none.
	 */
	public static Component totemStep() {
		for (SteppedOperationPanel panel : findAll(GuiManager.getFrame(), SteppedOperationPanel.class)) {
			if (panel.isShowing()) {
				return panel;
			}
		}
		return null;
	}

	/**
	 * The showing button with the given text of the step on show, else of the kiosk; null when none.
	 */
	public static AbstractButton totemButton(String text) {
		Component root = totemStep() != null ? totemStep() : GuiManager.getFrame();
		for (AbstractButton button : findAll(root, AbstractButton.class)) {
			if (text.equals(button.getText()) && button.isShowing()) {
				return button;
			}
		}
		return null;
	}

	/**
	 * Chooses the kiosk's operation with the given title.
	 */
	public static void totemOperation(final String title) throws Exception {
		waitForShownText(title);
		onEdt(new Runnable() {
			public void run() {
				for (TextPanel panel : findAll(GuiManager.getFrame(), TextPanel.class)) {
					if (shownTexts(panel).contains(">" + title + "<")) {
						panel.dispatchEvent(new MouseEvent(panel, MouseEvent.MOUSE_CLICKED, System.currentTimeMillis(), 0, 10, 10, 1, false, MouseEvent.BUTTON1));
						return;
					}
				}
				throw new AssertionError("no operation " + title);
			}
		});
	}

	/**
	 * Fills the first two fields of the step on show and presses Next.
	 */
	public static void totemTypeAndNext(final String first, final String second) throws Exception {
		onEdt(new Runnable() {
			public void run() {
				List<JTextField> fields = findAll(totemStep(), JTextField.class);
				fields.get(0).setText(first);
				fields.get(1).setText(second);
				totemButton("Next").doClick();
			}
		});
	}

	/**
	 * Presses Next once enabled and waits for the given text.
	 */
	public static void totemNext(String text) throws Exception {
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return totemButton("Next") != null && totemButton("Next").isEnabled();
			}
		});
		onEdt(new Runnable() {
			public void run() {
				totemButton("Next").doClick();
			}
		});
		waitForShownText(text);
	}

	/**
	 * Ticks the check box of the step on show.
	 */
	public static void totemAccept() throws Exception {
		onEdt(new Runnable() {
			public void run() {
				find(totemStep(), JCheckBox.class).setSelected(true);
			}
		});
	}

	/**
	 * Waits for the list of the step on show to be filled and returns it.
	 */
	public static JList<?> totemList() throws Exception {
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				JList<?> list = find(totemStep(), JList.class);
				return list != null && list.getModel().getSize() > 0;
			}
		});
		return find(totemStep(), JList.class);
	}

	/**
	 * Waits for the given text among the showing labels and lists of the workbench.
	 */
	public static void waitForShownText(final String text) throws Exception {
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return shownTexts(GuiManager.getFrame()).contains(text);
			}
		});
	}

	/**
	 * The texts of the showing labels and list items under a component, a line each.
	 */
	public static String shownTexts(Component component) {
		StringBuilder text = new StringBuilder();
		for (Component c : findAll(component, Component.class)) {
			if (!c.isShowing()) {
				continue;
			}
			if (c instanceof JLabel && ((JLabel) c).getText() != null) {
				text.append(((JLabel) c).getText()).append('\n');
			} else if (c instanceof JList) {
				JList<?> list = (JList<?>) c;
				for (int i = 0; i < list.getModel().getSize(); i++) {
					text.append(list.getModel().getElementAt(i)).append('\n');
				}
			}
		}
		return text.toString();
	}
}
