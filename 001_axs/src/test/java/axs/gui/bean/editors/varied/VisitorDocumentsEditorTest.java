package axs.gui.bean.editors.varied;

import axs.gui.apps.PropertiesViewerApplication;
import axs.gui.apps.urm.search.InternalUserSearchPanel;
import axs.gui.apps.urm.search.VisitorSearchPanel;
import axs.gui.components.ApplicationsPanel;
import axs.gui.components.viewers.PropertiesViewer;
import axs.gui.managers.ApplicationManager;
import axs.gui.managers.GuiManager;
import axs.gui.managers.ResourceManager;
import axs.gui.managers.ServiceManager;
import axs.gui.search.panel.SearchPanel;
import axs.gui.util.ThreeTen;
import axs.wsm.beans.Document;
import axs.wsm.beans.VisitorBean;
import axs.wsm.server.StandInServer;

import com.github.lgooddatepicker.components.DatePicker;

import java.awt.Component;
import java.awt.Container;
import java.awt.Rectangle;
import java.awt.Window;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.io.File;
import java.io.FileWriter;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import javax.swing.AbstractButton;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JPasswordField;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

public class VisitorDocumentsEditorTest {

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
	public void savesADocumentOfTheVisitorAndScansItUpToTheMissingScanner() throws Exception {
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
		final LocalDate expiration = LocalDate.now(ThreeTen.clock()).plusYears(1);
		final DocumentImageButton first = openVisitor();
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				find(first.getParent(), JTextField.class).setText("Passport");
				find(first.getParent(), DatePicker.class).setDate(expiration);
			}
		});
		click("Save");
		waitFor(new Callable<Boolean>() {
			public Boolean call() throws Exception {
				Document document = ((VisitorBean) ServiceManager.instance().readBean(1, (short) 33)).getDocuments()[0];
				return document != null && "Passport".equals(document.getType());
			}
		});

		openFirst(InternalUserSearchPanel.class, ResourceManager.getString("SearchPanel.internalUsers"), 28);
		final DocumentImageButton reopened = openVisitor();
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return reopened != first && "Passport".equals(find(reopened.getParent(), JTextField.class).getText())
						&& expiration.equals(find(reopened.getParent(), DatePicker.class).getDate());
			}
		});

		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				reopened.doClick();
			}
		});
		click(ResourceManager.getString("ScannerDialog.acquire"));
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				String message = ResourceManager.getParamString("Dialog.error.noTwainSourceAvail", "Document scanner");
				for (Window window : Window.getWindows()) {
					for (JOptionPane pane : findAll(window, JOptionPane.class)) {
						if (pane.isShowing() && message.equals(String.valueOf(((Object[]) pane.getMessage())[0]))) {
							return true;
						}
					}
				}
				return false;
			}
		});
	}

	private static DocumentImageButton openVisitor() throws Exception {
		openFirst(VisitorSearchPanel.class, ResourceManager.getString("SearchPanel.visitors"), 33);
		final DocumentImageButton[] found = new DocumentImageButton[1];
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				found[0] = find(GuiManager.getFrame(), DocumentImageButton.class);
				return found[0] != null;
			}
		});
		return found[0];
	}

	private static void openFirst(final Class<? extends SearchPanel> type, String button, final int beanType) throws Exception {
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
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return find(GuiManager.getFrame(), type) != null;
			}
		});
		final SearchPanel panel = find(GuiManager.getFrame(), type);
		if (!panel.isShowing()) {
			click(button);
		}
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return panel.isShowing();
			}
		});
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				panel.getResultList().clear();
				for (AbstractButton button : findAll(panel, AbstractButton.class)) {
					if ("Search".equals(button.getText())) {
						button.doClick();
					}
				}
			}
		});
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return panel.getResultList().getElements().size() > 0;
			}
		});
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				JList list = panel.getResultList();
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
				return viewer != null && viewer.getBeanType() == beanType && viewer.isBuilt();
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
