package axs.gui.apps.meeting;

import static axs.gui.GuiTestSupport.clickResult;
import static axs.gui.GuiTestSupport.find;
import static axs.gui.GuiTestSupport.findAll;
import static axs.gui.GuiTestSupport.selectTab;
import static axs.gui.GuiTestSupport.startAndLogIn;
import static axs.gui.GuiTestSupport.waitFor;

import axs.gui.GuiTestSupport;
import axs.gui.apps.urm.search.InternalUserSearchPanel;
import axs.gui.apps.urm.search.MechatronicsLockSearchPanel;
import axs.gui.apps.urm.search.MeetingSearchPanel;
import axs.gui.components.ApplicationsPanel;
import axs.gui.components.viewers.PropertiesViewer;
import axs.gui.managers.ApplicationManager;
import axs.gui.managers.GuiManager;
import axs.gui.search.panel.tiny.MechatronicsLockTinyPanel;

import java.awt.Component;
import java.util.concurrent.Callable;

import javax.swing.AbstractButton;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TestRule;

public class SearchTabsTest {

	@ClassRule
	public static final TestRule SERVER = GuiTestSupport.server();

	@Test
	public void meetingsKeyCabinetsAndMechatronicLocksShowTheirSearchPanelsAndALockOpensInItsViewer() throws Exception {
		startAndLogIn("admin", "admin");

		showsSearchPanel("Meetings", MeetingSearchPanel.class);
		// The key cabinets tab is expected to show the internal user search panel.
		showsSearchPanel("Key cabinets", InternalUserSearchPanel.class);
		showsSearchPanel("Mechatronic locks", MechatronicsLockSearchPanel.class);

		final MechatronicsLockSearchPanel locks = find(GuiManager.getFrame(), MechatronicsLockSearchPanel.class);
		// The lock card button is clicked on the event dispatch thread. The list must then show
		// the single lock.
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				for (AbstractButton button : findAll(GuiManager.getFrame(), AbstractButton.class)) {
					if ("Mechatronic locks".equals(button.getText()) && button.isShowing()) {
						button.doClick();
					}
				}
			}
		});
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return locks.getResultList().getModel().getSize() == 1;
			}
		});
		// A name matching no lock empties the list; "ml" brings back the one lock.
		searchLocks(locks, "XX", 0);
		searchLocks(locks, "ml", 1);
		clickResult(locks.getResultList(), 0, 1);
		// Opening the result must build a viewer on bean 900 with a field showing ML-01.
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				PropertiesViewer viewer = ApplicationManager.getSelected().getViewer();
				if (viewer == null || viewer.getBeanId() != 900 || !viewer.isBuilt()) {
					return false;
				}
				for (JTextField field : findAll(GuiManager.getFrame(), JTextField.class)) {
					if ("ML-01".equals(field.getText())) {
						return true;
					}
				}
				return false;
			}
		});
	}

	/**
	 * The search is fired by the field's action event, as pressing Enter would, not by a search
	 * button. It then waits for the exact result count.
	 */
	private static void searchLocks(final MechatronicsLockSearchPanel locks, final String name, final int found) throws Exception {
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				JTextField field = find(locks, MechatronicsLockTinyPanel.class).getTextField();
				field.setText(name);
				field.postActionEvent();
			}
		});
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return locks.getResultList().getModel().getSize() == found;
			}
		});
	}

	/**
	 * A panel counts only if it is showing and lies inside the selected tab, so an instance in
	 * another tab does not satisfy the wait.
	 */
	private static void showsSearchPanel(final String title, final Class<?> panel) throws Exception {
		selectTab(title);
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				Component tab = find(GuiManager.getFrame(), ApplicationsPanel.class).getSelectedComponent();
				for (Object found : findAll(tab, panel)) {
					if (tab.isShowing() && SwingUtilities.isDescendingFrom((Component) found, tab)) {
						return true;
					}
				}
				return false;
			}
		});
	}
}
