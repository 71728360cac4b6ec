package axs.gui.bean.editors.varied;

import static axs.gui.GuiTestSupport.click;
import static axs.gui.GuiTestSupport.clickResult;
import static axs.gui.GuiTestSupport.find;
import static axs.gui.GuiTestSupport.findAll;
import static axs.gui.GuiTestSupport.onEdt;
import static axs.gui.GuiTestSupport.search;
import static axs.gui.GuiTestSupport.showSearchPanel;
import static axs.gui.GuiTestSupport.startAndLogIn;
import static axs.gui.GuiTestSupport.waitFor;

import axs.gui.GuiTestSupport;
import axs.gui.apps.PropertiesViewerApplication;
import axs.gui.apps.urm.search.InternalUserSearchPanel;
import axs.gui.apps.urm.search.VisitorSearchPanel;
import axs.gui.components.viewers.PropertiesViewer;
import axs.gui.managers.ApplicationManager;
import axs.gui.managers.GuiManager;
import axs.gui.managers.ResourceManager;
import axs.gui.managers.ServiceManager;
import axs.gui.search.panel.SearchPanel;
import axs.gui.util.ThreeTen;
import axs.wsm.beans.Document;
import axs.wsm.beans.VisitorBean;

import com.github.lgooddatepicker.components.DatePicker;

import java.awt.Window;
import java.time.LocalDate;
import java.util.concurrent.Callable;

import javax.swing.JOptionPane;
import javax.swing.JTextField;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TestRule;

/**
 * Saves a visitor document, checks it survives reopening, then starts a scan that must fail for
 * lack of a scanner.
 */
public class VisitorDocumentsEditorTest {

	@ClassRule
	public static final TestRule SERVER = GuiTestSupport.server();

	@Test
	public void savesADocumentOfTheVisitorAndScansItUpToTheMissingScanner() throws Exception {
		startAndLogIn("admin", "admin");
		// Taken from the application's clock so the date compared later lines up with the one the
		// editor works with.
		final LocalDate expiration = LocalDate.now(ThreeTen.clock()).plusYears(1);
		final DocumentImageButton first = openVisitor();
		onEdt(new Runnable() {
			public void run() {
				// The type field and the date picker are found in the same parent as the first
				// document's image button.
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

		// Opening an internal user first moves away from the visitor, so the next open builds a
		// new editor.
		openFirst(InternalUserSearchPanel.class, ResourceManager.getString("SearchPanel.internalUsers"), 28);
		final DocumentImageButton reopened = openVisitor();
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				// A different button proves a rebuilt editor, so the values come from the stored
				// visitor and not the old form.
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
				// The no-source message is formatted with "Document scanner" as its parameter.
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

	/**
	 * Runs an empty search, waits for at least one result, opens the first one, and returns once
	 * the viewer is built for the given bean type.
	 */
	private static void openFirst(Class<? extends SearchPanel> type, String button, final int beanType) throws Exception {
		final SearchPanel panel = showSearchPanel("Users", type, button);
		search(panel, "");
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return panel.getResultList().getElements().size() > 0;
			}
		});
		clickResult(panel.getResultList(), 0, 1);
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				PropertiesViewer viewer = ((PropertiesViewerApplication) ApplicationManager.getSelected()).getViewer();
				return viewer != null && viewer.getBeanType() == beanType && viewer.isBuilt();
			}
		});
	}
}
