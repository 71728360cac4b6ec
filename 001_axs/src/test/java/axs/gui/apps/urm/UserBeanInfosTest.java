package axs.gui.apps.urm;

import static axs.gui.GuiTestSupport.click;
import static axs.gui.GuiTestSupport.find;
import static axs.gui.GuiTestSupport.onEdt;
import static axs.gui.GuiTestSupport.startAndLogIn;
import static axs.gui.GuiTestSupport.waitFor;
import static axs.gui.apps.urm.UrmSearchTest.clickFirstResult;
import static axs.gui.apps.urm.UrmSearchTest.openSearchPanel;
import static axs.gui.apps.urm.UrmSearchTest.search;
import static axs.gui.apps.urm.UrmSearchTest.waitForResults;
import static org.junit.Assert.assertEquals;

import axs.gui.GuiTestSupport;
import axs.gui.apps.PropertiesViewerApplication;
import axs.gui.apps.TreeApplication;
import axs.gui.apps.urm.search.LayerSearchPanel;
import axs.gui.components.ApplicationsPanel;
import axs.gui.components.viewers.PropertiesViewer;
import axs.gui.managers.ApplicationManager;
import axs.gui.managers.GuiManager;
import axs.gui.managers.ServiceManager;
import axs.gui.search.panel.SearchPanel;
import axs.wsm.server.StandInServer;

import java.util.concurrent.Callable;

import javax.swing.JTextField;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

public class UserBeanInfosTest {

	private static StandInServer server;

	@BeforeClass
	public static void startServer() throws Exception {
		server = GuiTestSupport.startServer();
		startAndLogIn("admin", "admin");
	}

	@AfterClass
	public static void stopServer() throws Exception {
		server.stop();
	}

	@Test
	public void opensTheLdaGroupsAndUserTypologiesOfTheLogicTreeAndSavesThem() throws Exception {
		final TreeApplication logic = (TreeApplication) ApplicationManager.getByName("axs.gui.apps.tree.LccApplication");
		onEdt(new Runnable() {
			public void run() {
				ApplicationsPanel applications = find(GuiManager.getFrame(), ApplicationsPanel.class);
				applications.setSelectedIndex(applications.indexOfTab("Logic"));
			}
		});
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return logic.searchNode((short) 251, 6902) != null && logic.searchNode((short) 22, 6903) != null;
			}
		});
		describe(open(logic, (short) 251, 6902), "Rotating shifts");
		describe(open(logic, (short) 22, 6903), "Clerks");
		assertEquals("Rotating shifts", description(open(logic, (short) 251, 6902)));
		assertEquals("Clerks", description(open(logic, (short) 22, 6903)));
		assertEquals("Rotating shifts", ServiceManager.instance().readBean(6902, (short) 251).getDescription());
	}

	@Test
	public void opensALayerFromItsSearchAndSavesIt() throws Exception {
		final SearchPanel layers = openSearchPanel("Operators", LayerSearchPanel.class);
		if (!layers.isShowing()) {
			click("Layers");
		}
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return layers.isShowing();
			}
		});
		search(layers, "");
		waitForResults(layers, 6901);
		clickFirstResult(layers);
		describe(viewer(6901), "Second floor offices");
		assertEquals("Second floor offices", ServiceManager.instance().readBean(6901, (short) 17).getDescription());
		search(layers, "");
		waitForResults(layers, 6901);
		clickFirstResult(layers);
		assertEquals("Second floor offices", description(viewer(6901)));
	}

	private static PropertiesViewer open(final TreeApplication application, final short type, final int id) throws Exception {
		onEdt(new Runnable() {
			public void run() {
				application.selectNode(application.searchNode(type, id));
			}
		});
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				PropertiesViewer viewer = ((PropertiesViewerApplication) application).getViewer();
				return viewer != null && viewer.getBeanId() == id && viewer.getBeanType() == type && viewer.isBuilt();
			}
		});
		return ((PropertiesViewerApplication) application).getViewer();
	}

	private static PropertiesViewer viewer(final int id) throws Exception {
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return ApplicationManager.getSelected() instanceof PropertiesViewerApplication
						&& ((PropertiesViewerApplication) ApplicationManager.getSelected()).getViewer().getBeanId() == id
						&& ((PropertiesViewerApplication) ApplicationManager.getSelected()).getViewer().isBuilt();
			}
		});
		return ((PropertiesViewerApplication) ApplicationManager.getSelected()).getViewer();
	}

	private static String description(PropertiesViewer viewer) {
		return find(viewer.getEditor("description").getComponentEditor(), JTextField.class).getText();
	}

	private static void describe(final PropertiesViewer viewer, final String text) throws Exception {
		onEdt(new Runnable() {
			public void run() {
				find(viewer.getEditor("description").getComponentEditor(), JTextField.class).setText(text);
			}
		});
		click("Save");
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return !viewer.isFresh() && !viewer.isUnsaved();
			}
		});
	}
}
