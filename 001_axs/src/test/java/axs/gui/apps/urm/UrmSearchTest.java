package axs.gui.apps.urm;

import static axs.gui.GuiTestSupport.button;
import static axs.gui.GuiTestSupport.click;
import static axs.gui.GuiTestSupport.clickResult;
import static axs.gui.GuiTestSupport.find;
import static axs.gui.GuiTestSupport.findAll;
import static axs.gui.GuiTestSupport.ids;
import static axs.gui.GuiTestSupport.openSearchPanel;
import static axs.gui.GuiTestSupport.otherOperations;
import static axs.gui.GuiTestSupport.search;
import static axs.gui.GuiTestSupport.showSearchPanel;
import static axs.gui.GuiTestSupport.startAndLogIn;
import static axs.gui.GuiTestSupport.viewer;
import static axs.gui.GuiTestSupport.waitFor;
import static axs.gui.GuiTestSupport.waitForResults;
import static axs.gui.GuiTestSupport.waitForTexts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import axs.gui.GuiTestSupport;
import axs.gui.apps.urm.search.InternalUserSearchPanel;
import axs.gui.apps.urm.search.OperatorSearchPanel;
import axs.gui.components.viewers.PropertiesViewer;
import axs.gui.managers.GuiManager;
import axs.gui.managers.ResourceManager;
import axs.gui.managers.ServiceManager;
import axs.gui.search.panel.SearchPanel;
import axs.wsm.beans.OperatorBean;

import java.awt.Window;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;

import javax.swing.JComboBox;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TestRule;

public class UrmSearchTest {

	@ClassRule
	public static final TestRule SERVER = GuiTestSupport.server("createLinkedOperatorEmailEnabled=true\n");

	@Test
	public void searchesAndOpensInternalUsersThenSearchesAndEditsOperators() throws Exception {
		startAndLogIn("admin", "admin");
		SearchPanel users = openSearchPanel("Users", InternalUserSearchPanel.class);
		search(users, "");
		waitForResults(users, 2, 1, 4, 3);
		search(users, "r");
		waitForResults(users, 1, 4);
		search(users, "ro");
		waitForResults(users, 1);
		waitForTexts("Rossi", "Mario", "E001");

		final SearchPanel operators = openSearchPanel("Operators", OperatorSearchPanel.class);
		search(operators, "");
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				List<Integer> found = ids(operators);
				return found.containsAll(Arrays.asList(1, 2)) && !found.contains(3);
			}
		});
		search(operators, "gu");
		waitForResults(operators, 2);
		clickResult(operators.getResultList(), 0, 1);
		viewer((short) 18, 2);
		waitForTexts("Guest operator");
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				for (JTextField field : findAll(GuiManager.getFrame(), JTextField.class)) {
					if ("Guest operator".equals(field.getText())) {
						field.setText("Visiting operator");
					}
				}
			}
		});
		click("Save");
		waitFor(new Callable<Boolean>() {
			public Boolean call() throws Exception {
				return "Visiting operator".equals(((OperatorBean) ServiceManager.instance().readBean(2, (short) 18)).getDescription());
			}
		});
	}

	@Test
	public void offersToResetThePasswordOfTheUserLinkedToAnOperator() throws Exception {
		startAndLogIn("admin", "admin");
		OperatorBean shift = (OperatorBean) ServiceManager.instance().readBean(4, (short) 18);
		shift.setSystemUserId(1);
		ServiceManager.instance().writeBean(shift);
		SearchPanel operators = openSearchPanel("Operators", OperatorSearchPanel.class);
		search(operators, "shi");
		waitForResults(operators, 4);
		clickResult(operators.getResultList(), 0, 1);
		PropertiesViewer viewer = viewer((short) 18, 4);
		assertTrue(button(viewer.getEditor("passwordReset").getComponentEditor(), ResourceManager.getString("Operator.resetPasswordButton")).isEnabled());
	}

	@Test
	public void setsAPropertyOfTheListedUsersWithTheGroupOperationWizard() throws Exception {
		startAndLogIn("admin", "admin");
		SearchPanel users = showSearchPanel("Users", InternalUserSearchPanel.class, ResourceManager.getString("SearchPanel.internalUsers"));
		search(users, "");
		waitForResults(users, 2, 1, 4, 3);
		otherOperations(users);
		click(ResourceManager.getString("Search.menu.operationGroup"));
		click(ResourceManager.getString("next"));
		click(ResourceManager.getString("next"));
		final JComboBox[] property = new JComboBox[1];
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				for (Window window : Window.getWindows()) {
					for (JComboBox combo : findAll(window, JComboBox.class)) {
						for (int i = 0; combo.isShowing() && i < combo.getItemCount(); i++) {
							if ("Description".equals(String.valueOf(combo.getItemAt(i)))) {
								property[0] = combo;
								return true;
							}
						}
					}
				}
				return false;
			}
		});
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				for (int i = 0; i < property[0].getItemCount(); i++) {
					if ("Description".equals(String.valueOf(property[0].getItemAt(i)))) {
						property[0].setSelectedIndex(i);
					}
				}
				find(property[0].getParent(), JTextField.class).setText("Staff");
			}
		});
		click(ResourceManager.getString("next"));
		click(ResourceManager.getString("GroupWizard.execute"));
		click(ResourceManager.getString("finish"));
		for (int id = 1; id <= 4; id++) {
			assertEquals("Staff", ServiceManager.instance().readBean(id, (short) 28).getDescription());
		}
	}
}
