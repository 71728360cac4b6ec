package axs.gui.apps.urm;

import static axs.gui.GuiTestSupport.clickResult;
import static axs.gui.GuiTestSupport.logic;
import static axs.gui.GuiTestSupport.open;
import static axs.gui.GuiTestSupport.save;
import static axs.gui.GuiTestSupport.search;
import static axs.gui.GuiTestSupport.selectTab;
import static axs.gui.GuiTestSupport.showSearchPanel;
import static axs.gui.GuiTestSupport.text;
import static axs.gui.GuiTestSupport.type;
import static axs.gui.GuiTestSupport.viewer;
import static axs.gui.GuiTestSupport.waitForNode;
import static axs.gui.GuiTestSupport.waitForResults;
import static org.junit.Assert.assertEquals;

import axs.gui.GuiTestSupport;
import axs.gui.apps.TreeApplication;
import axs.gui.apps.urm.search.LayerSearchPanel;
import axs.gui.components.viewers.PropertiesViewer;
import axs.gui.managers.ServiceManager;
import axs.gui.search.panel.SearchPanel;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TestRule;

/**
 * Edits logic-tree and layer objects on a server that is already logged in.
 */
public class UserBeanInfosTest {

	@ClassRule
	public static final TestRule SERVER = GuiTestSupport.loggedInServer("");

	@Test
	public void opensTheLdaGroupsAndUserTypologiesOfTheLogicTreeAndSavesThem() throws Exception {
		TreeApplication logic = logic();
		selectTab("Logic");
		// Both nodes must be present before they are opened.
		waitForNode(logic, (short) 251, 6902);
		waitForNode(logic, (short) 22, 6903);
		describe(open(logic, (short) 251, 6902), "Rotating shifts");
		describe(open(logic, (short) 22, 6903), "Clerks");
		// Opening again and reading the field shows the saved text comes back into a viewer, not
		// just the typed one.
		assertEquals("Rotating shifts", text(open(logic, (short) 251, 6902), "description"));
		assertEquals("Clerks", text(open(logic, (short) 22, 6903), "description"));
		assertEquals("Rotating shifts", ServiceManager.instance().readBean(6902, (short) 251).getDescription());
	}

	@Test
	public void opensALayerFromItsSearchAndSavesIt() throws Exception {
		// After saving, the layer is searched and opened again to check the reopened viewer shows
		// the stored description.
		SearchPanel layers = showSearchPanel("Operators", LayerSearchPanel.class, "Layers");
		search(layers, "");
		waitForResults(layers, 6901);
		clickResult(layers.getResultList(), 0, 1);
		describe(viewer((short) 17, 6901), "Second floor offices");
		assertEquals("Second floor offices", ServiceManager.instance().readBean(6901, (short) 17).getDescription());
		search(layers, "");
		waitForResults(layers, 6901);
		clickResult(layers.getResultList(), 0, 1);
		assertEquals("Second floor offices", text(viewer((short) 17, 6901), "description"));
	}

	private static void describe(PropertiesViewer viewer, String text) throws Exception {
		type(viewer, "description", text);
		save(viewer);
	}
}
