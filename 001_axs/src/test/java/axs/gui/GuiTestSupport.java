package axs.gui;

import axs.gui.apps.PropertiesViewerApplication;
import axs.gui.apps.TreeApplication;
import axs.gui.apps.analyser.results.AnalyserTable;
import axs.gui.apps.tree.AxsTreeNode;
import axs.gui.apps.urm.search.InternalUserSearchPanel;
import axs.gui.components.ApplicationsPanel;
import axs.gui.components.menus.AxsPopupMenu;
import axs.gui.components.viewers.PropertiesViewer;
import axs.gui.components.viewers.ViewerConfirmPanel;
import axs.gui.managers.ApplicationManager;
import axs.gui.managers.GuiManager;
import axs.gui.managers.ResourceManager;
import axs.gui.managers.ServiceManager;
import axs.gui.report.AxsJasperViewer;
import axs.gui.search.panel.SearchPanel;
import axs.gui.search.panel.tiny.UrmTinyPanel;
import axs.gui.totem.TotemLoginPanel;
import axs.gui.totem.panels.SteppedOperationPanel;
import axs.gui.totem.panels.TextPanel;
import axs.gui.util.AxsFileChooser;
import axs.gui.util.ThreeTen;
import axs.wsm.descriptor.BaseDescriptor;
import axs.wsm.descriptor.StationDescriptor;
import axs.wsm.server.StandInServer;

import com.github.lgooddatepicker.components.DateTimePicker;

import java.awt.Component;
import java.awt.Container;
import java.awt.Rectangle;
import java.awt.Window;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileWriter;
import java.io.InputStream;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Scanner;
import java.util.concurrent.Callable;

import javax.swing.AbstractButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPasswordField;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.filechooser.FileFilter;
import javax.swing.text.JTextComponent;

import net.sf.jasperreports.swing.AxsJRViewerToolbar;

import org.junit.rules.TestRule;
import org.junit.runner.Description;
import org.junit.runners.model.Statement;

/**
 * What the GUI tests share: the stand-in server on a free port, the workbench's start and login,
 * waiting for a condition and finding components, the trees' viewers, the searches, the reports and the kiosk.
 */
public class GuiTestSupport {

	/**
	 * Set by every startServer call; a later start replaces it with its own folder.
	 */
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
		// The \A delimiter makes next() return the whole resource as one token.
		Scanner scanner = new Scanner(StandInServer.class.getResourceAsStream(StandInServer.SEED), "UTF-8").useDelimiter("\\A");
		// The plant settings are put right after the seed's "showOperatorDiary=true\n" line; a
		// seed without that exact line gets none of them.
		String seed = scanner.next().replace("showOperatorDiary=true\n", "showOperatorDiary=true\n" + plantSettings);
		scanner.close();
		// Port 0 lets the system choose a free port; the socket is closed again so the server can
		// bind that port.
		ServerSocket socket = new ServerSocket(0);
		int port = socket.getLocalPort();
		socket.close();
		StandInServer server = new StandInServer(port, new ByteArrayInputStream(seed.getBytes(StandardCharsets.UTF_8)));
		dataDir = Files.createTempDirectory("axs-gui").toFile();
		File settings = new File(dataDir, "axs-gui.properties");
		FileWriter writer = new FileWriter(settings);
		writer.write("server.host=localhost\nserver.rmi.port=" + port + "\n");
		writer.close();
		// Every start replaces these system properties, so the workbench in this JVM points at the
		// latest folder.
		System.setProperty("axs.gui.properties", settings.getAbsolutePath());
		System.setProperty("axs.gui.dataDir", dataDir.getAbsolutePath());
		System.setProperty("java.util.prefs.userRoot", dataDir.getAbsolutePath());
		return server;
	}

	public static File getDataDir() {
		return dataDir;
	}

	/**
	 * The class rule of a GUI test: the stand-in server, started as startServer(plantSettings) does, for its tests.
	 */
	public static TestRule server(String plantSettings) {
		return server(plantSettings, false);
	}

	public static TestRule server() {
		return server("", false);
	}

	/**
	 * The class rule as server(plantSettings), with the workbench started and admin logged in before the tests.
	 */
	public static TestRule loggedInServer(String plantSettings) {
		return server(plantSettings, true);
	}

	private static TestRule server(final String plantSettings, final boolean logIn) {
		return new TestRule() {
			public Statement apply(final Statement tests, Description description) {
				return new Statement() {
					public void evaluate() throws Throwable {
						// One server per test class; it is stopped even when the login or a test
						// fails.
						StandInServer server = startServer(plantSettings);
						try {
							if (logIn) {
								// Returns at once when the frame exists and someone is logged in,
								// so a later class rule reuses that session.
								startAndLogIn("admin", "admin");
							}
							tests.evaluate();
						} finally {
							server.stop();
						}
					}
				};
			}
		};
	}

	/**
	 * Runs the main class given in a new JVM on this class path and returns its output, once it has ended with the exit code given.
	 */
	public static String runChild(int exitCode, Class<?> main, String... args) throws Exception {
		// java.home/bin/java is the JVM running the tests; the child gets the same class path.
		List<String> command = new ArrayList<String>(Arrays.asList(new File(System.getProperty("java.home"), "bin/java").getPath(), "-cp",
				System.getProperty("java.class.path"), main.getName()));
		command.addAll(Arrays.asList(args));
		// stderr is merged into stdout, so reading one stream to its end is enough and the child
		// cannot block on a full error pipe.
		Process child = new ProcessBuilder(command).redirectErrorStream(true).start();
		InputStream in = child.getInputStream();
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] buffer = new byte[4096];
		// Reads until the child closes its output, so waitFor below no longer waits on output.
		for (int n; (n = in.read(buffer)) > 0;) {
			out.write(buffer, 0, n);
		}
		// Decoded with the platform's default charset.
		String output = out.toString();
		int exit = child.waitFor();
		if (exit != exitCode) {
			throw new AssertionError("exit code " + exit + ": " + output);
		}
		return output;
	}

	/**
	 * Starts the workbench (once a JVM) and logs in, unless an operator is logged in already;
	 * returns when the applications are shown.
	 */
	public static void startAndLogIn(String user, String password) throws Exception {
		// The frame stays for the life of the JVM; only the login is repeated.
		if (GuiManager.getFrame() != null && ServiceManager.instance().isLogged()) {
			return;
		}
		if (GuiManager.getFrame() == null) {
			GuiManager.main(new String[0]);
		}
		login(user, password);
		// Done once the applications panel has at least one tab.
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
				// Every text field in the frame gets the user, password fields the password.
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
		// A one-element array carries the found button out of the anonymous class.
		final AbstractButton[] found = new AbstractButton[1];
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				for (Window window : Window.getWindows()) {
					for (AbstractButton button : findAll(window, AbstractButton.class)) {
						// The first match in Window.getWindows() order, then component order,
						// wins.
						if (text.equals(button.getText()) && button.isEnabled() && button.isShowing()) {
							found[0] = button;
							return true;
						}
					}
				}
				return false;
			}
		});
		// invokeLater rather than invokeAndWait: the click may open a modal dialog, which would
		// block the caller until closed.
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				found[0].doClick();
			}
		});
		// Returned before the click has run.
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
				// The index is looked up again on the event thread, as the tabs may have changed
				// since the wait.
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
		// Polls every 200 ms for up to 60 s on the calling thread, not the event thread; a null
		// result counts as false, and an exception from the condition ends the wait at once.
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
					// A substring test over the joined texts, so part of a label is enough.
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
		// A null root gives an empty list, so find returns null while the frame does not exist
		// yet.
		if (root == null) {
			return found;
		}
		// Depth first, each parent before its children; this order decides which match is "first".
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
	 * Clicks the button later on the event thread.
	 */
	public static void click(final AbstractButton button) {
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				button.doClick();
			}
		});
	}

	/**
	 * The first button under a component with the text given.
	 */
	public static AbstractButton button(Component root, String text) {
		for (AbstractButton button : findAll(root, AbstractButton.class)) {
			if (text.equals(button.getText())) {
				return button;
			}
		}
		throw new AssertionError("no button " + text);
	}

	/**
	 * The first showing button under a component with the text given, null when none.
	 */
	public static AbstractButton showingButton(Component root, String text) {
		for (AbstractButton button : findAll(root, AbstractButton.class)) {
			if (text.equals(button.getText()) && button.isShowing()) {
				return button;
			}
		}
		return null;
	}

	/**
	 * Waits for a showing window of the type given.
	 */
	public static <T extends Window> T waitForWindow(final Class<T> type) throws Exception {
		final List<T> found = new ArrayList<T>();
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				for (Window window : Window.getWindows()) {
					if (type.isInstance(window) && window.isShowing()) {
						found.add(type.cast(window));
						return true;
					}
				}
				return false;
			}
		});
		return found.get(0);
	}

	/**
	 * Answers the option pane of a dialog with the option given.
	 */
	public static void answer(final JDialog dialog, final int option) throws Exception {
		onEdt(new Runnable() {
			public void run() {
				// Sets the value as pressing the option would; option is one of JOptionPane's
				// option values, e.g. YES_OPTION.
				find(dialog, JOptionPane.class).setValue(Integer.valueOf(option));
			}
		});
	}

	public static void close(final JDialog dialog) throws Exception {
		onEdt(new Runnable() {
			public void run() {
				dialog.dispose();
			}
		});
	}

	/**
	 * Waits for a showing option pane whose message holds the text given.
	 */
	public static JOptionPane waitForOptionPane(final String message) throws Exception {
		final JOptionPane[] found = new JOptionPane[1];
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				for (Window window : Window.getWindows()) {
					for (JOptionPane pane : findAll(window, JOptionPane.class)) {
						// String.valueOf turns a null message into "null" rather than failing.
						if (pane.isShowing() && String.valueOf(pane.getMessage()).contains(message)) {
							found[0] = pane;
							return true;
						}
					}
				}
				return false;
			}
		});
		return found[0];
	}

	/**
	 * Clicks the button of an option pane with the text given and waits for the pane to close.
	 */
	public static void answer(final JOptionPane pane, final String button) throws Exception {
		// invokeLater, as the click may open a modal dialog; every button with that text is
		// clicked.
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				for (AbstractButton candidate : findAll(pane, AbstractButton.class)) {
					if (button.equals(candidate.getText())) {
						candidate.doClick();
					}
				}
			}
		});
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return !pane.isShowing();
			}
		});
	}

	public static TreeApplication plant() {
		// Looked up by this class name; renaming the application class breaks the lookup.
		return (TreeApplication) ApplicationManager.getByName("axs.gui.apps.tree.SrcApplication");
	}

	public static TreeApplication logic() {
		return (TreeApplication) ApplicationManager.getByName("axs.gui.apps.tree.LccApplication");
	}

	/**
	 * Waits for the node of a tree and returns it.
	 */
	public static AxsTreeNode waitForNode(final TreeApplication application, final short type, final int id) throws Exception {
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return application.searchNode(type, id) != null;
			}
		});
		// Searched again, so a node removed after the wait gives null.
		return application.searchNode(type, id);
	}

	/**
	 * Waits for the node of a tree, selects it and waits for its viewer.
	 */
	public static PropertiesViewer open(final TreeApplication application, final short type, final int id) throws Exception {
		waitForNode(application, type, id);
		onEdt(new Runnable() {
			public void run() {
				application.selectNode(application.searchNode(type, id));
			}
		});
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				PropertiesViewer viewer = application.getViewer();
				// Type, id and isBuilt are all checked so the viewer of an earlier selection, or
				// one still building, is not returned.
				return viewer != null && viewer.getBeanId() == id && viewer.getBeanType() == type && viewer.isBuilt();
			}
		});
		return application.getViewer();
	}

	/**
	 * Waits for the viewer of a new object in a tree.
	 */
	public static PropertiesViewer waitForNewViewer(final TreeApplication application) throws Exception {
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				PropertiesViewer viewer = application.getViewer();
				return viewer != null && viewer.isFresh() && viewer.isBuilt();
			}
		});
		return application.getViewer();
	}

	/**
	 * Waits for the viewer of the object given in the selected application.
	 */
	public static PropertiesViewer viewer(final short type, final int id) throws Exception {
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				if (!(ApplicationManager.getSelected() instanceof PropertiesViewerApplication)) {
					return false;
				}
				PropertiesViewer viewer = ((PropertiesViewerApplication) ApplicationManager.getSelected()).getViewer();
				return viewer != null && viewer.getBeanType() == type && viewer.getBeanId() == id && viewer.isBuilt();
			}
		});
		return ((PropertiesViewerApplication) ApplicationManager.getSelected()).getViewer();
	}

	/**
	 * The item with the action command given of the popup of a tree's node, in its submenus too.
	 */
	public static JMenuItem popupItem(final TreeApplication application, final AxsTreeNode node, final String command) throws Exception {
		final JMenuItem[] item = new JMenuItem[1];
		onEdt(new Runnable() {
			public void run() {
				// The menu is built only to be searched and is never shown.
				item[0] = item(new AxsPopupMenu(application, node), command);
			}
		});
		if (item[0] == null) {
			throw new AssertionError(command);
		}
		return item[0];
	}

	private static JMenuItem item(Component component, String command) {
		// Matched by action command, not by the text shown.
		if (component instanceof JMenuItem && command.equals(((JMenuItem) component).getActionCommand())) {
			return (JMenuItem) component;
		}
		// A JMenu's items are in its popup, so getMenuComponents() is needed to reach submenus.
		Component[] children = component instanceof JMenu ? ((JMenu) component).getMenuComponents()
			: component instanceof Container ? ((Container) component).getComponents() : new Component[0];
		for (Component child : children) {
			JMenuItem found = item(child, command);
			if (found != null) {
				return found;
			}
		}
		return null;
	}

	public static String text(PropertiesViewer viewer, String property) {
		// The first text field under the editor.
		return find(viewer.getEditor(property).getComponentEditor(), JTextField.class).getText();
	}

	/**
	 * Types the text given into the text field of a viewer's editor.
	 */
	public static void type(final PropertiesViewer viewer, final String property, final String text) throws Exception {
		onEdt(new Runnable() {
			public void run() {
				find(viewer.getEditor(property).getComponentEditor(), JTextField.class).setText(text);
			}
		});
	}

	/**
	 * Selects an item of the combo box of a viewer's editor: by its index, by the name of its descriptor, or the item itself.
	 */
	public static void select(final PropertiesViewer viewer, final String property, final Object item) throws Exception {
		onEdt(new Runnable() {
			public void run() {
				JComboBox combo = find(viewer.getEditor(property).getComponentEditor(), JComboBox.class);
				// An Integer selects by index; a String selects every item whose descriptor name
				// equals it in turn, so the last match stays selected; anything else is selected
				// as the item itself.
				if (item instanceof Integer) {
					combo.setSelectedIndex(((Integer) item).intValue());
				} else if (item instanceof String) {
					for (int i = 0; i < combo.getItemCount(); i++) {
						if (combo.getItemAt(i) instanceof BaseDescriptor && item.equals(((BaseDescriptor) combo.getItemAt(i)).getName())) {
							combo.setSelectedIndex(i);
						}
					}
				} else {
					combo.setSelectedItem(item);
				}
			}
		});
	}

	public static AbstractButton saveButton(PropertiesViewer viewer) {
		return button(find(viewer.getComponent(), ViewerConfirmPanel.class), "Save");
	}

	/**
	 * Clicks the Save button of a viewer once enabled and waits until its object is saved.
	 */
	public static void save(final PropertiesViewer viewer) throws Exception {
		final AbstractButton save = saveButton(viewer);
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				// The button becomes enabled only after a change, so clicking earlier would do
				// nothing.
				return save.isEnabled();
			}
		});
		click(save);
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				// Saved once the viewer is neither new nor unsaved and the button is disabled
				// again.
				return !viewer.isFresh() && !viewer.isUnsaved() && !save.isEnabled();
			}
		});
	}

	/**
	 * Selects the tab given and waits for its search panel of the type given.
	 */
	public static <T extends SearchPanel> T openSearchPanel(String tab, final Class<T> type) throws Exception {
		selectTab(tab);
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return find(GuiManager.getFrame(), type) != null;
			}
		});
		return find(GuiManager.getFrame(), type);
	}

	/**
	 * Opens the search panel as openSearchPanel does and shows it, clicking the button given when another one shows.
	 */
	public static <T extends SearchPanel> T showSearchPanel(String tab, Class<T> type, String button) throws Exception {
		final T panel = openSearchPanel(tab, type);
		// Clicked only when another panel shows; clicking while this one shows is skipped.
		if (!panel.isShowing()) {
			click(button);
		}
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return panel.isShowing();
			}
		});
		return panel;
	}

	/**
	 * Waits for the showing search panel of the type given and clicks its Search button.
	 */
	public static <T extends SearchPanel> T search(Class<T> type) throws Exception {
		final T panel = showing(type);
		onEdt(new Runnable() {
			public void run() {
				for (AbstractButton button : findAll(panel, AbstractButton.class)) {
					// Every button labelled Search under the panel is clicked.
					if ("Search".equals(button.getText())) {
						button.doClick();
					}
				}
			}
		});
		return panel;
	}

	/**
	 * Types the text given into the visible fields of a search panel, empties its results and clicks its Search button.
	 */
	public static void search(final SearchPanel panel, final String text) throws Exception {
		onEdt(new Runnable() {
			public void run() {
				for (UrmTinyPanel field : findAll(panel, UrmTinyPanel.class)) {
					if (field.isVisible()) {
						field.getTextField().setText(text);
					}
				}
				// Results are cleared first so waitForResults cannot match the results of an
				// earlier search.
				panel.getResultList().clear();
				for (AbstractButton button : findAll(panel, AbstractButton.class)) {
					if ("Search".equals(button.getText())) {
						button.doClick();
					}
				}
			}
		});
	}

	/**
	 * Waits for the results of a search panel to be the objects of the identifiers given, in their order.
	 */
	public static void waitForResults(final SearchPanel panel, final Integer... ids) throws Exception {
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				// Both count and order must match.
				return ids(panel).equals(Arrays.asList(ids));
			}
		});
	}

	public static List<Integer> ids(SearchPanel panel) {
		List<Integer> found = new ArrayList<Integer>();
		for (BaseDescriptor descriptor : panel.getResultList().getElements()) {
			found.add(descriptor.getId());
		}
		return found;
	}

	/**
	 * Waits for the texts given among the text components of the workbench.
	 */
	public static void waitForTexts(final String... wanted) throws Exception {
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				List<String> texts = new ArrayList<String>();
				for (JTextComponent c : findAll(GuiManager.getFrame(), JTextComponent.class)) {
					texts.add(c.getText());
				}
				// Whole field texts must match; a wanted text that is only part of a field's text
				// is not found.
				return texts.containsAll(Arrays.asList(wanted));
			}
		});
	}

	/**
	 * Clicks, with the number of clicks given, the item of a list of search results at the index given.
	 */
	public static void clickResult(final JList list, final int index, final int clicks) throws Exception {
		onEdt(new Runnable() {
			public void run() {
				// The index must be a valid row: getCellBounds gives null otherwise and this
				// fails.
				Rectangle cell = list.getCellBounds(index, index);
				// Events go straight to the list's listeners, not through the event queue, one
				// pixel inside the cell.
				for (MouseListener listener : list.getMouseListeners()) {
					listener.mouseClicked(new MouseEvent(list, MouseEvent.MOUSE_CLICKED, System.currentTimeMillis(), InputEvent.BUTTON1_DOWN_MASK,
							cell.x + 1, cell.y + 1, clicks, false, MouseEvent.BUTTON1));
				}
			}
		});
	}

	/**
	 * Opens the popup menu of the item of a list of search results at the index given.
	 */
	public static void popupResult(final JList list, final int index) throws Exception {
		onEdt(new Runnable() {
			public void run() {
				Rectangle cell = list.getCellBounds(index, index);
				for (MouseListener listener : list.getMouseListeners()) {
					// Pressed, not clicked, with the popup-trigger flag and button 3, as popup
					// menus are opened on that press.
					listener.mousePressed(new MouseEvent(list, MouseEvent.MOUSE_PRESSED, System.currentTimeMillis(), 0,
							cell.x + 1, cell.y + 1, 1, true, MouseEvent.BUTTON3));
				}
			}
		});
	}

	/**
	 * Searches all internal users (the seed's four) and chooses the operation given of their other operations.
	 */
	public static void operateOnAllUsers(String operation) throws Exception {
		// The button's text comes from the resources, so the lookup follows the current language.
		final SearchPanel users = showSearchPanel("Users", InternalUserSearchPanel.class, ResourceManager.getString("SearchPanel.internalUsers"));
		click("Search");
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				// The seed holds exactly four internal users; any other count waits until timeout.
				return users.getResultList().getElements().size() == 4;
			}
		});
		otherOperations(users);
		click(operation);
	}

	/**
	 * Opens, later on the event thread, the menu of the other operations of a search panel.
	 */
	public static void otherOperations(final SearchPanel panel) {
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				for (AbstractButton button : findAll(panel, AbstractButton.class)) {
					// The button is found by tool tip, not by its text.
					if (ResourceManager.getString("Search.button.otherOperations").equals(button.getToolTipText())) {
						button.doClick();
					}
				}
			}
		});
	}

	/**
	 * Sets the first two date pickers under a component to the times given (yyyy-MM-dd HH:mm).
	 */
	public static void setPeriod(final Component root, final String start, final String end) throws Exception {
		final SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
		onEdt(new Runnable() {
			public void run() {
				try {
					List<DateTimePicker> pickers = findAll(root, DateTimePicker.class);
					// The first two pickers in component order; fewer than two fails inside
					// invokeAndWait.
					pickers.get(0).setDateTimeStrict(ThreeTen.toLocalDateTime(format.parse(start)));
					pickers.get(1).setDateTimeStrict(ThreeTen.toLocalDateTime(format.parse(end)));
				} catch (ParseException e) {
					// Rethrown unchecked because Runnable.run cannot throw ParseException.
					throw new IllegalStateException(e);
				}
			}
		});
	}

	/**
	 * Waits for the showing table of the analyser to hold the number of rows given.
	 */
	public static AnalyserTable waitForRows(final int rows) throws Exception {
		final AnalyserTable[] found = new AnalyserTable[1];
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				found[0] = find(GuiManager.getFrame(), AnalyserTable.class);
				// Equality, not at least: more rows than expected keep waiting.
				return found[0] != null && found[0].isShowing() && found[0].getRowCount() == rows;
			}
		});
		return found[0];
	}

	public static AxsFileChooser waitForFileChooser() throws Exception {
		final AxsFileChooser[] chooser = new AxsFileChooser[1];
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				for (Window window : Window.getWindows()) {
					// Only showing windows count; the first chooser found ends the wait.
					chooser[0] = window.isShowing() ? find(window, AxsFileChooser.class) : null;
					if (chooser[0] != null) {
						return true;
					}
				}
				return false;
			}
		});
		return chooser[0];
	}

	/**
	 * Saves the report of a viewer into the file given, in the format whose filter names the text given.
	 */
	public static File saveReport(final AxsJasperViewer viewer, final String format, final File file) throws Exception {
		final AbstractButton[] save = new AbstractButton[1];
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				for (AbstractButton button : findAll(find(viewer, AxsJRViewerToolbar.class), AbstractButton.class)) {
					// The Save button is found by tool tip.
					if ("Save".equals(button.getToolTipText())) {
						save[0] = button;
						return true;
					}
				}
				return false;
			}
		});
		click(save[0]);
		final AxsFileChooser chooser = waitForFileChooser();
		onEdt(new Runnable() {
			public void run() {
				for (FileFilter filter : chooser.getChoosableFileFilters()) {
					// Every filter whose description holds the text is set in turn, so the last
					// match stays.
					if (filter.getDescription().contains(format)) {
						chooser.setFileFilter(filter);
					}
				}
				chooser.setSelectedFile(file);
				chooser.approveSelection();
			}
		});
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				// Done once the file has content; a file that already has content passes at once.
				return file.length() > 0;
			}
		});
		return file;
	}

	/**
	 * Waits for the login of the kiosk (started with -totem) and logs in at the station with the given identifier.
	 */
	public static void totemLogin(final String user, final String password, final String station) throws Exception {
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				// Waits for the panel, a combo box and the Login button, as the fields are filled
				// in one go.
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
					// The first combo box in the frame; every item must be a StationDescriptor or
					// the cast fails.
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
		// Falls back to the whole frame when no step shows, e.g. on the operation list or the
		// login.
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
					// The title must stand between > and <, as inside an HTML label, so a title
					// that is only part of another does not match.
					if (shownTexts(panel).contains(">" + title + "<")) {
						// Only the first matching panel gets the click, at 10,10 inside it.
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
				// The first two text fields of the step, in component order.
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
				// Next is looked up afresh each time because each step has its own button.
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
	 * Goes on with the kiosk's check-in from the visitor's name up to the accepted privacy, choosing the first contact.
	 */
	public static void totemCheckInToPrivacy(String lastName, String firstName) throws Exception {
		totemTypeAndNext(lastName, firstName);
		// The step shows the name as first name, a space, then last name.
		waitForShownText(firstName + " " + lastName);
		totemNext("Your data");
		totemNext("Your contact");
		final JList<?> contacts = totemList();
		onEdt(new Runnable() {
			public void run() {
				contacts.setSelectedIndex(0);
			}
		});
		totemNext("Privacy");
		totemAccept();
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
			// Hidden components are skipped, and so are their children, which cannot be showing
			// either.
			if (!c.isShowing()) {
				continue;
			}
			if (c instanceof JLabel && ((JLabel) c).getText() != null) {
				text.append(((JLabel) c).getText()).append('\n');
			} else if (c instanceof JList) {
				JList<?> list = (JList<?>) c;
				for (int i = 0; i < list.getModel().getSize(); i++) {
					// List elements are added through their toString(), not through the list's
					// renderer.
					text.append(list.getModel().getElementAt(i)).append('\n');
				}
			}
		}
		return text.toString();
	}
}
