package axs.gui.apps.urm;

import static axs.gui.GuiTestSupport.click;
import static axs.gui.GuiTestSupport.find;
import static axs.gui.GuiTestSupport.findAll;
import static axs.gui.GuiTestSupport.login;
import static axs.gui.GuiTestSupport.onEdt;
import static axs.gui.GuiTestSupport.startAndLogIn;
import static axs.gui.GuiTestSupport.waitFor;
import static axs.gui.apps.urm.UrmSearchTest.clickFirstResult;
import static axs.gui.apps.urm.UrmSearchTest.ids;
import static axs.gui.apps.urm.UrmSearchTest.openSearchPanel;
import static axs.gui.apps.urm.UrmSearchTest.search;
import static axs.gui.apps.urm.UrmSearchTest.waitForResults;
import static axs.gui.apps.urm.UrmSearchTest.waitForTexts;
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
import axs.wsm.server.StandInServer;

import java.awt.Component;
import java.awt.Rectangle;
import java.awt.Window;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.rmi.RemoteException;
import java.util.concurrent.Callable;

import javax.swing.AbstractButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JPasswordField;
import javax.swing.JRadioButton;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

public class UrmUsersTest {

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
	public void createsAUserWithAFreeCardAndFindsIt() throws Exception {
		startAndLogIn("admin", "admin");
		final SearchPanel users = showSearchPanel("Users", InternalUserSearchPanel.class, "SearchPanel.internalUsers");
		click("Create");
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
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
				return ((CardBean) ServiceManager.instance().readBean(3, (short) 47)).getUserId() != 0;
			}
		});
		final int id = ((CardBean) ServiceManager.instance().readBean(3, (short) 47)).getUserId();
		InternalUserBean user = (InternalUserBean) ServiceManager.instance().readBean(id, (short) 28);
		assertEquals("Neri", user.getLastname());
		assertArrayEquals(new int[] { 3 }, user.getUserCards());
		search(users, "ne");
		waitForResults(users, id);
	}

	@Test
	public void deletesAUserWithItsCards() throws Exception {
		startAndLogIn("admin", "admin");
		final SearchPanel users = showSearchPanel("Users", InternalUserSearchPanel.class, "SearchPanel.internalUsers");
		search(users, "ro");
		waitForResults(users, 1);
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				JList list = users.getResultList();
				Rectangle cell = list.getCellBounds(0, 0);
				for (MouseListener listener : list.getMouseListeners()) {
					listener.mousePressed(new MouseEvent(list, MouseEvent.MOUSE_PRESSED, System.currentTimeMillis(), 0,
							cell.x + 1, cell.y + 1, 1, true, MouseEvent.BUTTON3));
				}
			}
		});
		click("Delete");
		answer("Delete object", "Yes");
		answer("Delete assigned cards", "Yes");
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return !exists(1, (short) 28) && !exists(1, (short) 47) && !ids(users).contains(1);
			}
		});
		assertEquals(2, ((CardBean) ServiceManager.instance().readBean(2, (short) 47)).getUserId());
	}

	@Test
	public void opensACardAndFindsItsUserByTheCardClearCode() throws Exception {
		startAndLogIn("admin", "admin");
		SearchPanel cards = showSearchPanel("Users", CardSearchPanel.class, "SearchPanel.cards");
		search(cards, "1000002");
		waitForResults(cards, 2);
		clickFirstResult(cards);
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return ApplicationManager.getSelected() instanceof PropertiesViewerApplication
						&& ((PropertiesViewerApplication) ApplicationManager.getSelected()).getViewer().getBeanType() == 47
						&& ((PropertiesViewerApplication) ApplicationManager.getSelected()).getViewer().isBuilt();
			}
		});
		waitForTexts("1000002", "Badge");
		final SearchPanel users = showSearchPanel("Users", InternalUserSearchPanel.class, "SearchPanel.internalUsers");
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
		final String[] before = ((OperatorBean) ServiceManager.instance().readBean(2, (short) 18)).getPasswords();
		clickFirstResult(operators);
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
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
		answer("Confirm password failed", "OK");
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
		answer("Do you want to log out?", "Yes");
		logIn("guest", "secret1");
		click("Logout");
		answer("Do you want to log out?", "Yes");
		logIn("admin", "admin");
	}

	private static void logIn(final String user, String password) throws Exception {
		login(user, password);
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return ServiceManager.instance().isLogged() && user.equals(ServiceManager.instance().getOperator().getLogin());
			}
		});
	}

	private static SearchPanel showSearchPanel(String tab, Class<? extends SearchPanel> type, String section) throws Exception {
		final SearchPanel panel = openSearchPanel(tab, type);
		if (!panel.isShowing()) {
			click(ResourceManager.getString(section));
		}
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return panel.isShowing();
			}
		});
		return panel;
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

	private static boolean exists(int id, short type) {
		try {
			ServiceManager.instance().readBean(id, type);
			return true;
		} catch (RemoteException e) {
			return false;
		}
	}

	private static void answer(final String message, final String button) throws Exception {
		final JOptionPane[] found = new JOptionPane[1];
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				for (Window window : Window.getWindows()) {
					for (JOptionPane pane : findAll(window, JOptionPane.class)) {
						if (pane.isShowing() && String.valueOf(pane.getMessage()).contains(message)) {
							found[0] = pane;
							return true;
						}
					}
				}
				return false;
			}
		});
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				for (AbstractButton candidate : findAll(found[0], AbstractButton.class)) {
					if (button.equals(candidate.getText())) {
						candidate.doClick();
					}
				}
			}
		});
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return !found[0].isShowing();
			}
		});
	}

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
