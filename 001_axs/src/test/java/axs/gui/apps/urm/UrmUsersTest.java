package axs.gui.apps.urm;

import static axs.gui.GuiTestSupport.answer;
import static axs.gui.GuiTestSupport.click;
import static axs.gui.GuiTestSupport.clickResult;
import static axs.gui.GuiTestSupport.find;
import static axs.gui.GuiTestSupport.findAll;
import static axs.gui.GuiTestSupport.ids;
import static axs.gui.GuiTestSupport.login;
import static axs.gui.GuiTestSupport.onEdt;
import static axs.gui.GuiTestSupport.openSearchPanel;
import static axs.gui.GuiTestSupport.popupResult;
import static axs.gui.GuiTestSupport.search;
import static axs.gui.GuiTestSupport.showSearchPanel;
import static axs.gui.GuiTestSupport.startAndLogIn;
import static axs.gui.GuiTestSupport.viewer;
import static axs.gui.GuiTestSupport.waitFor;
import static axs.gui.GuiTestSupport.waitForOptionPane;
import static axs.gui.GuiTestSupport.waitForResults;
import static axs.gui.GuiTestSupport.waitForTexts;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import axs.gui.GuiTestSupport;
import axs.gui.apps.PropertiesViewerApplication;
import axs.gui.apps.urm.search.CardSearchPanel;
import axs.gui.apps.urm.search.InternalUserSearchPanel;
import axs.gui.apps.urm.search.OperatorSearchPanel;
import axs.gui.components.panels.TableListPanel;
import axs.gui.managers.ApplicationManager;
import axs.gui.managers.GuiManager;
import axs.gui.managers.ResourceManager;
import axs.gui.managers.ServiceManager;
import axs.gui.search.panel.SearchPanel;
import axs.wsm.beans.CardBean;
import axs.wsm.beans.InternalUserBean;
import axs.wsm.beans.OperatorBean;
import axs.wsm.descriptor.BaseDescriptor;

import java.awt.Component;
import java.rmi.RemoteException;
import java.util.concurrent.Callable;

import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPasswordField;
import javax.swing.JRadioButton;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TestRule;

/**
 * Creates, deletes and finds internal users, opens a card, and changes an operator password
 * through the GUI.
 */
public class UrmUsersTest {

	@ClassRule
	public static final TestRule SERVER = GuiTestSupport.server();

	@Test
	public void createsAUserWithAFreeCardAndFindsIt() throws Exception {
		startAndLogIn("admin", "admin");
		final SearchPanel users = showSearchPanel("Users", InternalUserSearchPanel.class, ResourceManager.getString("SearchPanel.internalUsers"));
		click("Create");
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				// The form counts as ready once both the Identifier and Enabled rows are laid out
				// and showing.
				return fieldNextTo("Identifier") != null && fieldNextTo("Enabled") != null;
			}
		});
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				((JTextField) fieldNextTo("Surname")).setText("Neri");
				((JTextField) fieldNextTo("Firstname")).setText("Paolo");
				((JTextField) fieldNextTo("Identifier")).setText("E5200");
				((JCheckBox) fieldNextTo("Enabled")).doClick();
				for (JTabbedPane tabs : findAll(GuiManager.getFrame(), JTabbedPane.class)) {
					if (tabs.indexOfTab("Cards") >= 0) {
						tabs.setSelectedIndex(tabs.indexOfTab("Cards"));
					}
				}
				// The north button is pressed on both sides of picking the card named 1000003.
				// That card is read back below as card 3.
				TableListPanel cards = find(GuiManager.getFrame(), TableListPanel.class);
				cards.getNorthButton().doClick();
				for (int row = 0; row < cards.getListTable().getRowCount(); row++) {
					if ("1000003".equals(((BaseDescriptor) cards.getListTable().getValueAt(row)).getName())) {
						cards.getListTable().setRowSelectionInterval(row, row);
					}
				}
				cards.getNorthButton().doClick();
			}
		});
		click("Save");
		waitFor(new Callable<Boolean>() {
			public Boolean call() throws Exception {
				// Card 3 gets a non-zero user id only once the new user is stored, so 0 means
				// still unassigned.
				return ((CardBean) ServiceManager.instance().readBean(3, (short) 47)).getUserId() != 0;
			}
		});
		final int id = ((CardBean) ServiceManager.instance().readBean(3, (short) 47)).getUserId();
		InternalUserBean user = (InternalUserBean) ServiceManager.instance().readBean(id, (short) 28);
		assertEquals("Neri", user.getLastname());
		// The new user must hold exactly card 3 and no other.
		assertArrayEquals(new int[] { 3 }, user.getUserCards());
		search(users, "ne");
		waitForResults(users, id);
	}

	@Test
	public void deletesAUserWithItsCards() throws Exception {
		startAndLogIn("admin", "admin");
		final SearchPanel users = showSearchPanel("Users", InternalUserSearchPanel.class, ResourceManager.getString("SearchPanel.internalUsers"));
		search(users, "ro");
		waitForResults(users, 1);
		popupResult(users.getResultList(), 0);
		click("Delete");
		// Deleting asks twice, first for the user and then for its cards, and both answers are
		// Yes.
		answer(waitForOptionPane("Delete object"), "Yes");
		answer(waitForOptionPane("Delete assigned cards"), "Yes");
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return !exists(1, (short) 28) && !exists(1, (short) 47) && !ids(users).contains(1);
			}
		});
		// Card 2 must keep its owner, user 2, so only the deleted user's cards go.
		assertEquals(2, ((CardBean) ServiceManager.instance().readBean(2, (short) 47)).getUserId());
	}

	@Test
	public void opensACardAndFindsItsUserByTheCardClearCode() throws Exception {
		startAndLogIn("admin", "admin");
		SearchPanel cards = showSearchPanel("Users", CardSearchPanel.class, ResourceManager.getString("SearchPanel.cards"));
		search(cards, "1000002");
		waitForResults(cards, 2);
		clickResult(cards.getResultList(), 0, 1);
		viewer((short) 47, 2);
		waitForTexts("1000002", "Badge");
		final SearchPanel users = showSearchPanel("Users", InternalUserSearchPanel.class, ResourceManager.getString("SearchPanel.internalUsers"));
		// Switches to the card clear code search. The final call restores last-name search, and
		// its null option clicks no radio button.
		searchMode(users, ResourceManager.getString("TinyPanel.baseSearch"), ResourceManager.getString("User.cardClearCode"));
		search(users, "1000002");
		waitForResults(users, 2);
		searchMode(users, ResourceManager.getString("TinyPanel.lastnameSearch"), null);
	}

	@Test
	public void refusesAnOperatorPasswordThatDiffersFromItsConfirmationAndLogsInWithAChangedOne() throws Exception {
		startAndLogIn("admin", "admin");
		SearchPanel operators = openSearchPanel("Operators", OperatorSearchPanel.class);
		search(operators, "gu");
		waitForResults(operators, 2);
		// Kept to prove that a mismatched confirmation stores nothing.
		final String[] before = ((OperatorBean) ServiceManager.instance().readBean(2, (short) 18)).getPasswords();
		clickResult(operators.getResultList(), 0, 1);
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				// Waits until operator 2's viewer is selected and shows exactly two password
				// fields, the password and its confirmation in findAll order.
				return ApplicationManager.getSelected() instanceof PropertiesViewerApplication
						&& ((PropertiesViewerApplication) ApplicationManager.getSelected()).getViewer().getBeanId() == 2
						&& findAll(GuiManager.getFrame(), JPasswordField.class).size() == 2;
			}
		});
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				findAll(GuiManager.getFrame(), JPasswordField.class).get(0).setText("secret1");
				findAll(GuiManager.getFrame(), JPasswordField.class).get(1).setText("secret2");
			}
		});
		click("Save");
		answer(waitForOptionPane("Confirm password failed"), "OK");
		assertArrayEquals(before, ((OperatorBean) ServiceManager.instance().readBean(2, (short) 18)).getPasswords());
		onEdt(new Runnable() {
			public void run() {
				findAll(GuiManager.getFrame(), JPasswordField.class).get(1).setText("secret1");
			}
		});
		click("Save");
		waitFor(new Callable<Boolean>() {
			public Boolean call() throws Exception {
				return ((OperatorBean) ServiceManager.instance().readBean(2, (short) 18)).getPasswords() != null;
			}
		});
		click("Logout");
		answer(waitForOptionPane("Do you want to log out?"), "Yes");
		// Logging in as guest with the new password proves the change took. Logging back in as
		// admin leaves the session as the other tests expect it.
		logIn("guest", "secret1");
		click("Logout");
		answer(waitForOptionPane("Do you want to log out?"), "Yes");
		logIn("admin", "admin");
	}

	/**
	 * Returns only once the service reports a login as the requested user.
	 */
	private static void logIn(final String user, String password) throws Exception {
		login(user, password);
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return ServiceManager.instance().isLogged() && user.equals(ServiceManager.instance().getOperator().getLogin());
			}
		});
	}

	private static void searchMode(final SearchPanel panel, final String mode, final String option) throws Exception {
		onEdt(new Runnable() {
			public void run() {
				for (JComboBox combo : findAll(panel, JComboBox.class)) {
					for (int i = 0; i < combo.getItemCount(); i++) {
						if (mode.equals(String.valueOf(combo.getItemAt(i)))) {
							combo.setSelectedIndex(i);
						}
					}
				}
				for (JRadioButton radio : findAll(panel, JRadioButton.class)) {
					if (radio.getText().equals(option) && radio.isShowing()) {
						radio.doClick();
					}
				}
			}
		});
	}

	/**
	 * Any RemoteException from the read counts as the bean not existing.
	 */
	private static boolean exists(int id, short type) {
		try {
			ServiceManager.instance().readBean(id, type);
			return true;
		} catch (RemoteException e) {
			return false;
		}
	}

	/**
	 * Returns the first showing text field or checkbox to the right of the label whose vertical
	 * centre lies within 12 pixels of the label's. For example, with the label centre at y 200, a
	 * field centred at 211 matches and one at 212 does not. Returns null if no showing label has
	 * that text. isShowing is tested first because getLocationOnScreen throws for components not
	 * on screen.
	 */
	private static Component fieldNextTo(String label) {
		for (JLabel candidate : findAll(GuiManager.getFrame(), JLabel.class)) {
			if (label.equals(candidate.getText()) && candidate.isShowing()) {
				int y = candidate.getLocationOnScreen().y + candidate.getHeight() / 2;
				for (Component field : findAll(GuiManager.getFrame(), Component.class)) {
					if ((field instanceof JTextField || field instanceof JCheckBox) && field.isShowing()
							&& field.getLocationOnScreen().x > candidate.getLocationOnScreen().x
							&& Math.abs(field.getLocationOnScreen().y + field.getHeight() / 2 - y) < 12) {
						return field;
					}
				}
			}
		}
		return null;
	}
}
