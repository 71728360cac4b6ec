package axs.gui.thread;

import static axs.gui.GuiTestSupport.click;
import static axs.gui.GuiTestSupport.find;
import static axs.gui.GuiTestSupport.findAll;
import static axs.gui.GuiTestSupport.onEdt;
import static axs.gui.GuiTestSupport.startAndLogIn;
import static axs.gui.GuiTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import axs.gui.GuiTestSupport;
import axs.gui.components.ApplicationsPanel;
import axs.gui.managers.GuiManager;
import axs.gui.report.AxsJasperViewer;
import axs.gui.search.panel.tiny.ReportTinyPanel;
import axs.gui.util.AxsFileChooser;
import axs.wsm.descriptor.BaseDescriptor;
import axs.wsm.server.StandInServer;

import java.awt.Component;
import java.awt.Window;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.Callable;

import javax.swing.AbstractButton;
import javax.swing.JComboBox;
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
		server = GuiTestSupport.startServer();
		dir = GuiTestSupport.getDataDir();
	}

	@AfterClass
	public static void stopServer() throws Exception {
		server.stop();
	}

	@Test
	public void runsTheUsersReportFromTheUserSearchAndSavesItFromTheViewer() throws Exception {
		startAndLogIn("admin", "admin");
		onEdt(new Runnable() {
			public void run() {
				ApplicationsPanel applications = find(GuiManager.getFrame(), ApplicationsPanel.class);
				applications.setSelectedIndex(applications.indexOfTab("Users"));
			}
		});
		click("Internal users");

		final ReportTinyPanel[] reports = new ReportTinyPanel[1];
		final int[] users = new int[1];
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				for (ReportTinyPanel panel : findAll(GuiManager.getFrame(), ReportTinyPanel.class)) {
					JComboBox combo = find(panel, JComboBox.class);
					for (int i = 0; panel.isShowing() && i < combo.getItemCount(); i++) {
						if ("Users".equals(((BaseDescriptor) combo.getItemAt(i)).getName())) {
							users[0] = i;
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
				find(reports[0], JComboBox.class).setSelectedIndex(users[0]);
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
		final AbstractButton save = waitForSaveButton(find(viewer, AxsJRViewerToolbar.class));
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

	/** The button with the tool tip "Save". */
	private static AbstractButton waitForSaveButton(final Component root) throws Exception {
		final AbstractButton[] found = new AbstractButton[1];
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				for (AbstractButton button : findAll(root, AbstractButton.class)) {
					if ("Save".equals(button.getToolTipText())) {
						found[0] = button;
						return true;
					}
				}
				return false;
			}
		});
		return found[0];
	}
}
