package axs.gui.apps.configuration;

import static axs.gui.GuiTestSupport.find;
import static axs.gui.GuiTestSupport.findAll;
import static axs.gui.GuiTestSupport.onEdt;
import static axs.gui.GuiTestSupport.waitFor;
import static org.junit.Assert.assertTrue;

import axs.gui.GuiTestSupport;
import axs.gui.components.ApplicationsPanel;
import axs.gui.components.menus.MenuOptions;
import axs.gui.managers.ApplicationManager;
import axs.gui.managers.GuiManager;
import axs.gui.managers.ResourceManager;
import axs.wsm.server.StandInServer;

import java.awt.Component;
import java.util.concurrent.Callable;

import javax.swing.AbstractButton;
import javax.swing.JLabel;
import javax.swing.JMenuItem;
import javax.swing.JSplitPane;
import javax.swing.JTable;
import javax.swing.SwingUtilities;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

public class ConfigurationPhisicalApplicationTest {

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
	public void listsTheTerminalsAndTheReadersWithTheirDetails() throws Exception {
		GuiTestSupport.startAndLogIn("admin", "admin");
		onEdt(new Runnable() {
			public void run() {
				for (JMenuItem item : findAll(find(GuiManager.getFrame().getJMenuBar(), MenuOptions.class).getPopupMenu(), JMenuItem.class)) {
					if (ResourceManager.getString("configurationPhisicalAnalysisItem").equals(item.getText())) {
						item.doClick();
					}
				}
			}
		});
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				ApplicationsPanel applications = find(GuiManager.getFrame(), ApplicationsPanel.class);
				return applications.indexOfTab(ResourceManager.getString("ConfigurationPhisicalApplication")) >= 0;
			}
		});
		onEdt(new Runnable() {
			public void run() {
				ApplicationsPanel applications = find(GuiManager.getFrame(), ApplicationsPanel.class);
				applications.setSelectedIndex(applications.indexOfTab(ResourceManager.getString("ConfigurationPhisicalApplication")));
			}
		});
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				JSplitPane split = (JSplitPane) ApplicationManager.getSelected().getComponent();
				return split.isShowing() && split.getRightComponent().getWidth() > 0;
			}
		});
		showsDetailsOfTheFirstFound("Terminals", "Main entrance terminal");
		showsDetailsOfTheFirstFound("Readers", "Main entrance reader");
	}

	private static void showsDetailsOfTheFirstFound(final String card, final String description) throws Exception {
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return button(GuiManager.getFrame(), card) != null;
			}
		});
		onEdt(new Runnable() {
			public void run() {
				button(GuiManager.getFrame(), card).doClick();
			}
		});
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return button(GuiManager.getFrame(), ResourceManager.getString("search")) != null;
			}
		});
		later(button(GuiManager.getFrame(), ResourceManager.getString("search")));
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
					found |= description.equals(label.getText()) && label.isShowing();
					enabled |= "Yes".equals(label.getText()) && label.isShowing();
				}
				return found && enabled;
			}
		});
		assertTrue(ApplicationManager.getSelected() instanceof ConfigurationPhisicalApplication);
	}

	private static void later(final AbstractButton button) {
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				button.doClick();
			}
		});
	}

	private static AbstractButton button(Component root, String text) {
		for (AbstractButton button : findAll(root, AbstractButton.class)) {
			if (text.equals(button.getText()) && button.isShowing()) {
				return button;
			}
		}
		return null;
	}
}
