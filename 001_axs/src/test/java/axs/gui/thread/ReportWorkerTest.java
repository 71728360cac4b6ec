package axs.gui.thread;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import axs.gui.components.ApplicationsPanel;
import axs.gui.managers.GuiManager;
import axs.gui.report.AxsJasperViewer;
import axs.gui.search.panel.tiny.ReportTinyPanel;
import axs.gui.util.AxsFileChooser;
import axs.wsm.descriptor.BaseDescriptor;
import axs.wsm.server.StandInServer;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileWriter;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;

import javax.swing.AbstractButton;
import javax.swing.JComboBox;
import javax.swing.JPasswordField;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.filechooser.FileFilter;

import net.sf.jasperreports.swing.AxsJRViewerToolbar;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

public class ReportWorkerTest {

	private static StandInServer server;

	private static File dir;

	@BeforeClass
	public static void startServer() throws Exception {
		ServerSocket socket = new ServerSocket(0);
		int port = socket.getLocalPort();
		socket.close();
		server = new StandInServer(port, StandInServer.class.getResourceAsStream(StandInServer.SEED));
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
	public void runsTheUsersReportFromTheUserSearchAndSavesItFromTheViewer() throws Exception {
		GuiManager.main(new String[0]);
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return find(GuiManager.getFrame(), JPasswordField.class) != null && find(GuiManager.getFrame(), JPasswordField.class).isShowing();
			}
		});
		login("admin", "admin");
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				ApplicationsPanel applications = find(GuiManager.getFrame(), ApplicationsPanel.class);
				return applications != null && applications.indexOfTab("Users") >= 0;
			}
		});
		onEdt(new Runnable() {
			public void run() {
				ApplicationsPanel applications = find(GuiManager.getFrame(), ApplicationsPanel.class);
				applications.setSelectedIndex(applications.indexOfTab("Users"));
			}
		});
		final AbstractButton card = waitForButton(GuiManager.getFrame(), "Internal users");
		onEdt(new Runnable() {
			public void run() {
				card.doClick();
			}
		});

		final ReportTinyPanel[] reports = new ReportTinyPanel[1];
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				for (ReportTinyPanel panel : findAll(GuiManager.getFrame(), ReportTinyPanel.class)) {
					JComboBox combo = find(panel, JComboBox.class);
					for (int i = 0; panel.isShowing() && i < combo.getItemCount(); i++) {
						if ("Users".equals(((BaseDescriptor) combo.getItemAt(i)).getName())) {
							combo.setSelectedIndex(i);
							reports[0] = panel;
							return true;
						}
					}
				}
				return false;
			}
		});
		onEdt(new Runnable() {
			public void run() {
				for (AbstractButton button : findAll(reports[0], AbstractButton.class)) {
					if ("Print".equals(button.getToolTipText())) {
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

		File pdf = save(viewer[0], "PDF", new File(dir, "users.pdf"));
		assertTrue(new String(Files.readAllBytes(pdf.toPath()), StandardCharsets.ISO_8859_1).startsWith("%PDF"));

		File csv = save(viewer[0], "CSV", new File(dir, "users.csv"));
		List<String> rows = Files.readAllLines(csv.toPath(), StandardCharsets.UTF_8);
		assertEquals("Last name,First name,Identifier", rows.get(1));
		assertEquals("Bianchi,Anna,E002", rows.get(2));
		assertEquals("Rossi,Mario,E001", rows.get(3));
		assertEquals("Russo,Giulia,E004", rows.get(4));
		assertEquals("Verdi,Luca,E003", rows.get(5));

		File xls = save(viewer[0], "XLS", new File(dir, "users.xls"));
		assertEquals(0xD0CF11E0, new DataInputStream(new FileInputStream(xls)).readInt());
	}

	private static File save(AxsJasperViewer viewer, final String format, final File file) throws Exception {
		final AbstractButton save = waitForButton(find(viewer, AxsJRViewerToolbar.class), null);
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				save.doClick();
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
		onEdt(new Runnable() {
			public void run() {
				for (FileFilter filter : chooser[0].getChoosableFileFilters()) {
					if (filter.getDescription().contains(format)) {
						chooser[0].setFileFilter(filter);
					}
				}
				chooser[0].setSelectedFile(file);
				chooser[0].approveSelection();
			}
		});
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return file.length() > 0;
			}
		});
		return file;
	}

	private static void login(final String user, final String password) throws Exception {
		onEdt(new Runnable() {
			public void run() {
				for (JTextField field : findAll(GuiManager.getFrame(), JTextField.class)) {
					field.setText(field instanceof JPasswordField ? password : user);
				}
				for (AbstractButton button : findAll(GuiManager.getFrame(), AbstractButton.class)) {
					if ("Login".equals(button.getText())) {
						button.doClick();
						return;
					}
				}
				throw new AssertionError("no login button");
			}
		});
	}

	/** The button with the given text, or with the tool tip "Save" when the text is <code>null</code>. */
	private static AbstractButton waitForButton(final Component root, final String text) throws Exception {
		final AbstractButton[] found = new AbstractButton[1];
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				for (AbstractButton button : findAll(root, AbstractButton.class)) {
					if (text == null ? "Save".equals(button.getToolTipText()) : text.equals(button.getText())) {
						found[0] = button;
						return true;
					}
				}
				return false;
			}
		});
		return found[0];
	}

	private static void onEdt(Runnable runnable) throws Exception {
		SwingUtilities.invokeAndWait(runnable);
	}

	private static void waitFor(Callable<Boolean> condition) throws Exception {
		long end = System.currentTimeMillis() + 60000;
		while (System.currentTimeMillis() < end) {
			FutureTask<Boolean> check = new FutureTask<Boolean>(condition);
			SwingUtilities.invokeAndWait(check);
			if (Boolean.TRUE.equals(check.get())) {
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
