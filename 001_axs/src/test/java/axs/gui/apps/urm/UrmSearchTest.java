package axs.gui.apps.urm;

import static axs.gui.GuiTestSupport.click;
import static axs.gui.GuiTestSupport.find;
import static axs.gui.GuiTestSupport.findAll;
import static axs.gui.GuiTestSupport.startAndLogIn;
import static axs.gui.GuiTestSupport.waitFor;
import static org.junit.Assert.assertEquals;

import axs.gui.GuiTestSupport;
import axs.gui.apps.PropertiesViewerApplication;
import axs.gui.apps.urm.search.InternalUserSearchPanel;
import axs.gui.apps.urm.search.OperatorSearchPanel;
import axs.gui.components.ApplicationsPanel;
import axs.gui.components.viewers.PropertiesViewer;
import axs.gui.managers.ApplicationManager;
import axs.gui.managers.GuiManager;
import axs.gui.managers.ResourceManager;
import axs.gui.managers.ServiceManager;
import axs.gui.search.panel.SearchPanel;
import axs.gui.search.panel.tiny.UrmTinyPanel;
import axs.wsm.beans.OperatorBean;
import axs.wsm.descriptor.BaseDescriptor;
import axs.wsm.server.StandInServer;

import java.awt.Rectangle;
import java.awt.Window;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;

import javax.swing.AbstractButton;
import javax.swing.JComboBox;
import javax.swing.JList;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.text.JTextComponent;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

public class UrmSearchTest {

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
		clickFirstResult(operators);
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				PropertiesViewer viewer = ((PropertiesViewerApplication) ApplicationManager.getSelected()).getViewer();
				return viewer != null && viewer.getBeanId() == 2 && viewer.isBuilt();
			}
		});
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
	public void setsAPropertyOfTheListedUsersWithTheGroupOperationWizard() throws Exception {
		startAndLogIn("admin", "admin");
		final SearchPanel users = openSearchPanel("Users", InternalUserSearchPanel.class);
		search(users, "");
		waitForResults(users, 2, 1, 4, 3);
		if (!users.isShowing()) {
			click(ResourceManager.getString("SearchPanel.internalUsers"));
		}
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return users.isShowing();
			}
		});
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				for (AbstractButton button : findAll(users, AbstractButton.class)) {
					if (ResourceManager.getString("Search.button.otherOperations").equals(button.getToolTipText())) {
						button.doClick();
					}
				}
			}
		});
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

	static SearchPanel openSearchPanel(final String tab, final Class<? extends SearchPanel> type) throws Exception {
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				ApplicationsPanel applications = find(GuiManager.getFrame(), ApplicationsPanel.class);
				return applications != null && applications.indexOfTab(tab) >= 0;
			}
		});
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				ApplicationsPanel applications = find(GuiManager.getFrame(), ApplicationsPanel.class);
				applications.setSelectedIndex(applications.indexOfTab(tab));
			}
		});
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return find(GuiManager.getFrame(), type) != null;
			}
		});
		return find(GuiManager.getFrame(), type);
	}

	static void search(final SearchPanel panel, final String text) throws Exception {
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				for (UrmTinyPanel field : findAll(panel, UrmTinyPanel.class)) {
					if (field.isVisible()) {
						field.getTextField().setText(text);
					}
				}
				panel.getResultList().clear();
				for (AbstractButton button : findAll(panel, AbstractButton.class)) {
					if ("Search".equals(button.getText())) {
						button.doClick();
					}
				}
			}
		});
	}

	static void clickFirstResult(final SearchPanel panel) throws Exception {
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
	}

	static void waitForResults(final SearchPanel panel, final Integer... ids) throws Exception {
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return ids(panel).equals(Arrays.asList(ids));
			}
		});
	}

	static List<Integer> ids(SearchPanel panel) {
		List<Integer> found = new ArrayList<Integer>();
		for (BaseDescriptor descriptor : panel.getResultList().getElements()) {
			found.add(descriptor.getId());
		}
		return found;
	}

	static void waitForTexts(final String... wanted) throws Exception {
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				List<String> texts = new ArrayList<String>();
				for (JTextComponent c : findAll(GuiManager.getFrame(), JTextComponent.class)) {
					texts.add(c.getText());
				}
				return texts.containsAll(Arrays.asList(wanted));
			}
		});
	}
}
