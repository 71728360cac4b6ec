package axs.gui.apps.tailored;

import static org.junit.Assert.assertEquals;

import axs.gui.components.ApplicationsPanel;
import axs.gui.managers.GuiManager;
import axs.gui.managers.ResourceManager;
import axs.gui.report.AxsJasperViewer;
import axs.gui.search.panel.tiny.GateListTinyPanel;
import axs.gui.search.panel.tiny.SiteComboTinyPanel;
import axs.gui.util.AxsFileChooser;
import axs.wsm.server.StandInServer;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileWriter;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Scanner;
import java.util.concurrent.Callable;

import javax.swing.AbstractButton;
import javax.swing.JComboBox;
import javax.swing.JList;
import javax.swing.JPasswordField;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.filechooser.FileFilter;

import net.sf.jasperreports.swing.AxsJRViewerToolbar;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

public class TailoredOperationsTest {

	private static StandInServer server;

	private static File dir;

	@BeforeClass
	public static void startServer() throws Exception {
		ServerSocket socket = new ServerSocket(0);
		int port = socket.getLocalPort();
		socket.close();
		Scanner scanner = new Scanner(StandInServer.class.getResourceAsStream(StandInServer.SEED), "UTF-8").useDelimiter("\\A");
		String seed = scanner.next().replace("showOperatorDiary=true\n", "showOperatorDiary=true\ncustomer=ENI_INOUT\n");
		scanner.close();
		server = new StandInServer(port, new ByteArrayInputStream(seed.getBytes(StandardCharsets.UTF_8)));
		dir = Files.createTempDirectory("axs-gui").toFile();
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
	public void theTailoredTabOfferedToTheCustomerListsItsSearchesAndPrintsTheUsersOfAGate() throws Exception {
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
				for (AbstractButton button : findAll(GuiManager.getFrame(), AbstractButton.class)) {
					if ("Login".equals(button.getText())) {
						button.doClick();
					}
				}
			}
		});
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				ApplicationsPanel applications = find(GuiManager.getFrame(), ApplicationsPanel.class);
				return applications != null && applications.indexOfTab("Tailored operations") >= 0;
			}
		});
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				ApplicationsPanel applications = find(GuiManager.getFrame(), ApplicationsPanel.class);
				applications.setSelectedIndex(applications.indexOfTab("Tailored operations"));
			}
		});
		final List<String> searches = new ArrayList<String>();
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				searches.clear();
				for (JComboBox combo : findAll(GuiManager.getFrame(), JComboBox.class)) {
					if (combo.getItemCount() > 0 && combo.getItemAt(0) instanceof Operation) {
						for (int i = 0; i < combo.getItemCount(); i++) {
							searches.add(ResourceManager.getString(((Operation) combo.getItemAt(i)).getName()));
						}
					}
				}
				return !searches.isEmpty();
			}
		});
		assertEquals(Arrays.asList("Key holders", "Gate users", "Presences on site", "Key transactions", "Unwelcome users",
				"Taken-back visits", "HR transactions"), searches);

		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				for (AbstractButton button : findAll(GuiManager.getFrame(), AbstractButton.class)) {
					if ("Custom searches".equals(button.getText())) {
						button.doClick();
					}
				}
				for (JComboBox combo : findAll(GuiManager.getFrame(), JComboBox.class)) {
					if (combo.getItemCount() > 1 && combo.getItemAt(1) instanceof Operation) {
						combo.setSelectedIndex(1);
					}
				}
			}
		});
		final SiteComboTinyPanel site = find(GuiManager.getFrame(), SiteComboTinyPanel.class);
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return site.getCombo().getItemCount() == 1;
			}
		});
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				site.getCombo().setSelectedIndex(0);
			}
		});
		final JList gates = find(find(GuiManager.getFrame(), GateListTinyPanel.class), JList.class);
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return gates.getModel().getSize() == 1;
			}
		});
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				gates.setSelectedIndex(0);
				for (AbstractButton button : findAll(GuiManager.getFrame(), AbstractButton.class)) {
					if ("Print".equals(button.getText()) && button.isShowing()) {
						button.doClick();
					}
				}
			}
		});
		final AxsJasperViewer[] viewer = new AxsJasperViewer[1];
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				for (Window window : Window.getWindows()) {
					if (window instanceof AxsJasperViewer && window.isShowing()) {
						viewer[0] = (AxsJasperViewer) window;
						return true;
					}
				}
				return false;
			}
		});
		final AbstractButton[] save = new AbstractButton[1];
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				for (AbstractButton button : findAll(find(viewer[0], AxsJRViewerToolbar.class), AbstractButton.class)) {
					if ("Save".equals(button.getToolTipText())) {
						save[0] = button;
						return true;
					}
				}
				return false;
			}
		});
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				save[0].doClick();
			}
		});
		final AxsFileChooser[] chooser = new AxsFileChooser[1];
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				for (Window window : Window.getWindows()) {
					AxsFileChooser found = window.isShowing() ? find(window, AxsFileChooser.class) : null;
					if (found != null) {
						chooser[0] = found;
						return true;
					}
				}
				return false;
			}
		});
		final File csv = new File(dir, "gate-users.csv");
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				for (FileFilter filter : chooser[0].getChoosableFileFilters()) {
					if (filter.getDescription().startsWith("CSV")) {
						chooser[0].setFileFilter(filter);
					}
				}
				chooser[0].setSelectedFile(csv);
				chooser[0].approveSelection();
			}
		});
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return csv.length() > 0;
			}
		});
		List<String> rows = Files.readAllLines(csv.toPath(), StandardCharsets.UTF_8);
		assertEquals("Gate,Last name,First name,Identifier,Type", rows.get(1));
		assertEquals("G-01,Bianchi,Anna,E002,Unknown", rows.get(2));
		assertEquals("G-01,Rossi,Mario,E001,Unknown", rows.get(3));
		assertEquals("G-01,Russo,Giulia,E004,Unknown", rows.get(4));
		assertEquals("G-01,Verdi,Luca,E003,Unknown", rows.get(5));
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
