package axs.gui.bean.editors.varied;

import static axs.gui.GuiTestSupport.click;
import static axs.gui.GuiTestSupport.find;
import static axs.gui.GuiTestSupport.findAll;
import static axs.gui.GuiTestSupport.onEdt;
import static axs.gui.GuiTestSupport.startAndLogIn;
import static axs.gui.GuiTestSupport.waitFor;

import axs.gui.GuiTestSupport;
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

import java.awt.Rectangle;
import java.awt.Window;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.time.LocalDate;
import java.util.concurrent.Callable;

import javax.swing.AbstractButton;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JTextField;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

public class VisitorDocumentsEditorTest {

	private static StandInServer server;

	@BeforeClass
	public static void startServer() throws Exception {
		server = GuiTestSupport.startServer();
	}

	@AfterClass
	public static void stopServer() throws Exception {
		server.stop();
	}

	@Test
	public void savesADocumentOfTheVisitorAndScansItUpToTheMissingScanner() throws Exception {
		startAndLogIn("admin", "admin");
		final LocalDate expiration = LocalDate.now(ThreeTen.clock()).plusYears(1);
		final DocumentImageButton first = openVisitor();
		onEdt(new Runnable() {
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

		onEdt(new Runnable() {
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
		onEdt(new Runnable() {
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
		onEdt(new Runnable() {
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
		onEdt(new Runnable() {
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
}
