package axs.gui.managers;

import axs.gui.apps.analyser.results.AnalyserTable;
import axs.gui.apps.analyser.search.journals.OperatorJournalsSearchPanel;
import axs.gui.components.ApplicationsPanel;
import axs.gui.components.dialogs.OperatorJournalCreatorFrame;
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
import javax.swing.JLabel;
import javax.swing.JPasswordField;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.text.JTextComponent;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

public class OperatorJournalManagerTest {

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
	public void aShiftOperatorWritesTheJournalAtLoginAndTheAnalyserFindsTheEntry() throws Exception {
		GuiManager.main(new String[0]);
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return find(GuiManager.getFrame(), JPasswordField.class) != null && find(GuiManager.getFrame(), JPasswordField.class).isShowing();
			}
		});
		login("shift", "shift");
		final OperatorJournalCreatorFrame[] journal = new OperatorJournalCreatorFrame[1];
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				for (Window window : Window.getWindows()) {
					if (window instanceof OperatorJournalCreatorFrame && window.isShowing()) {
						journal[0] = (OperatorJournalCreatorFrame) window;
						return true;
					}
				}
				return false;
			}
		});
		onEdt(new Runnable() {
			public void run() {
				find(journal[0], JTextArea.class).setText("Shift started, all gates closed");
				for (AbstractButton button : findAll(journal[0], AbstractButton.class)) {
					if (ResourceManager.getString("save").equals(button.getText())) {
						button.doClick();
					}
				}
			}
		});
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				ApplicationsPanel applications = find(GuiManager.getFrame(), ApplicationsPanel.class);
				return !journal[0].isShowing() && applications != null
						&& applications.indexOfTab(ResourceManager.getString("AnalyserApplication")) >= 0;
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
				return button(ResourceManager.getString("SearchPanel.operatorJournals")) != null;
			}
		});
		onEdt(new Runnable() {
			public void run() {
				button(ResourceManager.getString("SearchPanel.operatorJournals")).doClick();
			}
		});
		final OperatorJournalsSearchPanel panel = waitForShowing(OperatorJournalsSearchPanel.class);
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				panel.getrButton().doClick();
			}
		});
		final AnalyserTable table = waitForRows(1);
		onEdt(new Runnable() {
			public void run() {
				table.setRowSelectionInterval(0, 0);
			}
		});
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				for (JTextComponent text : findAll(GuiManager.getFrame(), JTextComponent.class)) {
					if (text.isShowing() && text.getText().contains("Shift started, all gates closed")) {
						return true;
					}
				}
				for (JLabel label : findAll(GuiManager.getFrame(), JLabel.class)) {
					if (label.isShowing() && String.valueOf(label.getText()).contains("Shift started, all gates closed")) {
						return true;
					}
				}
				return false;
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
