package axs.gui.apps.configuration;

import static axs.gui.GuiTestSupport.click;
import static axs.gui.GuiTestSupport.find;
import static axs.gui.GuiTestSupport.findAll;
import static axs.gui.GuiTestSupport.onEdt;
import static axs.gui.GuiTestSupport.selectTab;
import static axs.gui.GuiTestSupport.showingButton;
import static axs.gui.GuiTestSupport.waitFor;
import static org.junit.Assert.assertTrue;

import axs.gui.GuiTestSupport;
import axs.gui.components.ApplicationsPanel;
import axs.gui.components.menus.MenuOptions;
import axs.gui.managers.ApplicationManager;
import axs.gui.managers.GuiManager;
import axs.gui.managers.ResourceManager;

import java.util.concurrent.Callable;

import javax.swing.JLabel;
import javax.swing.JMenuItem;
import javax.swing.JSplitPane;
import javax.swing.JTable;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TestRule;

public class ConfigurationPhisicalApplicationTest {

	@ClassRule
	public static final TestRule SERVER = GuiTestSupport.server();

	@Test
	public void listsTheTerminalsAndTheReadersWithTheirDetails() throws Exception {
		GuiTestSupport.startAndLogIn("admin", "admin");
		// The application is opened through the options menu of the menu bar. The click runs on
		// the event dispatch thread.
		onEdt(new Runnable() {
			public void run() {
				for (JMenuItem item : findAll(find(GuiManager.getFrame().getJMenuBar(), MenuOptions.class).getPopupMenu(), JMenuItem.class)) {
					if (ResourceManager.getString("configurationPhisicalAnalysisItem").equals(item.getText())) {
						item.doClick();
					}
				}
			}
		});
		selectTab(ResourceManager.getString("ConfigurationPhisicalApplication"));
		// The tab is ready once its split pane is showing and the right side has been laid out
		// with a width.
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				JSplitPane split = (JSplitPane) ApplicationManager.getSelected().getComponent();
				return split.isShowing() && split.getRightComponent().getWidth() > 0;
			}
		});
		showsDetailsOfTheFirstFound("Terminals", "Main entrance terminal");
		showsDetailsOfTheFirstFound("Readers", "Main entrance reader");
	}

	/**
	 * Opens the card named, runs its search and waits for a first row whose column 5 is true. Then
	 * waits for the description and a "Yes" label to be showing.
	 */
	private static void showsDetailsOfTheFirstFound(final String card, final String description) throws Exception {
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return showingButton(GuiManager.getFrame(), card) != null;
			}
		});
		onEdt(new Runnable() {
			public void run() {
				showingButton(GuiManager.getFrame(), card).doClick();
			}
		});
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return showingButton(GuiManager.getFrame(), ResourceManager.getString("search")) != null;
			}
		});
		click(showingButton(GuiManager.getFrame(), ResourceManager.getString("search")));
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				JTable table = find(find(GuiManager.getFrame(), ApplicationsPanel.class).getSelectedComponent(), JTable.class);
				return table != null && table.isShowing() && table.getRowCount() > 0 && Boolean.TRUE.equals(table.getValueAt(0, 5));
			}
		});
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				boolean found = false;
				boolean enabled = false;
				for (JLabel label : findAll(GuiManager.getFrame(), JLabel.class)) {
					// Both flags are accumulated over every label in the frame, so the two texts
					// may sit on different labels.
					found |= description.equals(label.getText()) && label.isShowing();
					enabled |= "Yes".equals(label.getText()) && label.isShowing();
				}
				return found && enabled;
			}
		});
		// The switches between cards must leave this application as the selected one.
		assertTrue(ApplicationManager.getSelected() instanceof ConfigurationPhisicalApplication);
	}
}
