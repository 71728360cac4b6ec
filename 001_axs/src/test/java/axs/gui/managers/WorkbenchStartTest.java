package axs.gui.managers;

import static axs.gui.GuiTestSupport.answer;
import static axs.gui.GuiTestSupport.button;
import static axs.gui.GuiTestSupport.click;
import static axs.gui.GuiTestSupport.close;
import static axs.gui.GuiTestSupport.find;
import static axs.gui.GuiTestSupport.login;
import static axs.gui.GuiTestSupport.open;
import static axs.gui.GuiTestSupport.plant;
import static axs.gui.GuiTestSupport.texts;
import static axs.gui.GuiTestSupport.waitFor;
import static axs.gui.GuiTestSupport.waitForDialog;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import axs.client.ClientManager;
import axs.gui.GuiTestSupport;
import axs.gui.components.ApplicationsPanel;
import axs.gui.components.menus.MenuLanguage;
import axs.gui.util.GuiProperties;
import axs.wsm.beans.ExtCoreBean;

import java.awt.Component;
import java.io.Serializable;
import java.rmi.registry.LocateRegistry;
import java.util.concurrent.Callable;

import javax.swing.AbstractButton;
import javax.swing.JMenuBar;
import javax.swing.JOptionPane;
import javax.swing.JPasswordField;
import javax.swing.JTextField;

import org.junit.ClassRule;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runners.MethodSorters;

/**
 * Name order makes startsRefuses... run before theGuestSees..., and both share the server held by
 * the class rule.
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class WorkbenchStartTest {

	@ClassRule
	public static final TestRule SERVER = GuiTestSupport.server();

	@Test
	public void startsRefusesAWrongPasswordLogsInRelabelsAndLogsOut() throws Exception {
		GuiManager.main(new String[0]);
		// The third argument is the login button label, which becomes "Accedi" once the language
		// is Italian.
		login("admin", "wrong", "Login");
		close(waitForDialog("wrong user name or password"));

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

		// The language changes without a restart: tab titles, menu and status bar are relabelled,
		// so the test waits until all three show Italian.
		click(menuItem("italianLanguageItem"));
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				ApplicationsPanel applications = find(GuiManager.getFrame(), ApplicationsPanel.class);
				return "Impianto".equals(applications.getTitleAt(0)) && "Lingua".equals(find(GuiManager.getFrame(), MenuLanguage.class).getText())
					&& texts(GuiManager.getFrame()).contains("Operatore: admin");
			}
		});

		// From here on, buttons and dialogs are looked up by their Italian text.
		click(button(GuiManager.getFrame(), "Disconnetti"));
		answer(waitForDialog("Vuoi disconnetterti?"), JOptionPane.YES_OPTION);
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				JPasswordField password = find(GuiManager.getFrame(), JPasswordField.class);
				// Logout counts as done only when the password field is showing again, the
				// applications panel is gone and the status reads "Nessun accesso".
				return password != null && password.isShowing() && find(GuiManager.getFrame(), ApplicationsPanel.class) == null
					&& texts(GuiManager.getFrame()).contains("Nessun accesso");
			}
		});

		login("guest", "guest", "Accedi");
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				ApplicationsPanel applications = find(GuiManager.getFrame(), ApplicationsPanel.class);
				return applications != null && applications.getTabCount() > 0 && texts(GuiManager.getFrame()).contains("Operator: guest");
			}
		});
	}

	@Test
	public void theGuestSeesTheFieldsReadOnlyAndAChangeSavedByAnotherClient() throws Exception {
		GuiTestSupport.startAndLogIn("guest", "guest");
		final JTextField description = find(open(plant(), (short) 11, 1).getEditor("description").getComponentEditor(), JTextField.class);
		assertEquals("ACME S.p.A.", description.getText());
		// Read-only may be shown as disabled or as not editable, and either one passes.
		assertFalse(description.isEnabled() && description.isEditable());

		ClientManager server = (ClientManager) LocateRegistry.getRegistry(GuiProperties.getServerHost(), GuiProperties.getServerPort()).lookup(GuiProperties.getServerName());
		// A second session is opened directly over RMI, so the change comes from another client
		// and not from this GUI.
		ClientManager other = (ClientManager) server.executeRemoteMethod(0, (short) 0, "newSession", new Serializable[0]);
		other.login("admin|DESK01", "admin", true);
		ExtCoreBean acme = other.readBean(1, (short) 11);
		acme.setDescription("ACME Holding");
		other.writeBean(acme);
		// The guest's field must update by itself once the other client writes the bean.
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return "ACME Holding".equals(description.getText());
			}
		});
	}

	/**
	 * Items are matched by component name rather than label, so the lookup works in any language.
	 * Only items directly under the top-level menus are searched.
	 */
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
}
