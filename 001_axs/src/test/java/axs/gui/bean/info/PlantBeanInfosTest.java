package axs.gui.bean.info;

import static axs.gui.GuiTestSupport.click;
import static axs.gui.GuiTestSupport.logic;
import static axs.gui.GuiTestSupport.onEdt;
import static axs.gui.GuiTestSupport.open;
import static axs.gui.GuiTestSupport.plant;
import static axs.gui.GuiTestSupport.popupItem;
import static axs.gui.GuiTestSupport.save;
import static axs.gui.GuiTestSupport.type;
import static axs.gui.GuiTestSupport.waitForNewViewer;
import static axs.gui.GuiTestSupport.waitForNode;
import static org.junit.Assert.assertEquals;

import axs.gui.GuiTestSupport;
import axs.gui.apps.TreeApplication;
import axs.gui.apps.tree.AxsTreeNode;
import axs.gui.components.viewers.PropertiesViewer;
import axs.object.beans.HrPortalLoginConfiguration;

import java.util.Enumeration;

import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TestRule;

/**
 * The plant and logic objects whose viewers the bean infos of the WSM, the field managers, the IO ports,
 * the reasons, the actions, the schedulers, the HR portals and the transit multi-flows describe: each opens from its tree
 * or its search, and a value saved stands.
 */
public class PlantBeanInfosTest {

	@ClassRule
	public static final TestRule SERVER = GuiTestSupport.loggedInServer("");

	@BeforeClass
	public static void waitForTheTrees() throws Exception {
		// The tests open (6, 2700) in the plant and use (2, 1) in the logic, so both trees must
		// have loaded these nodes first.
		waitForNode(plant(), (short) 6, 2700);
		waitForNode(logic(), (short) 2, 1);
	}

	@Test
	public void seededObjectsKeepASavedValue() throws Exception {
		TreeApplication plant = plant();
		// The field manager is expected to sit under the node shown as "AXS".
		assertEquals("AXS", plant.searchNode((short) 3, 100).getParentNode().toString());
		assertSaved(plant, open(plant, (short) 8, 90), "rmiTimeout", Integer.valueOf(45000));
		assertSaved(plant, open(plant, (short) 3, 100), "fmcNtpServer", "ntp.example.org");
		assertSaved(plant, open(plant, (short) 6, 2700), "inputRetain", Integer.valueOf(12));
		assertSaved(plant, open(plant, (short) 7, 104), "pulseTime", Integer.valueOf(9));
	}

	@Test
	public void addedObjectsKeepASavedValue() throws Exception {
		TreeApplication plant = plant();
		TreeApplication logic = logic();
		assertSaved(plant, add(plant, plant.searchNode((short) 3, 100), "add.virtualIo", "VIO-01"), "acronym", "VIO1");
		assertSaved(plant, add(plant, folder(plant, "Reason"), "add.reason", "Lunch"), "code", Integer.valueOf(7));
		PropertiesViewer action = add(logic, folder(logic, "Action"), "add.action", "Open all");
		// The action is saved before the scheduler refers to it, so that its id can be used as
		// actionOnStartId.
		save(action);
		assertSaved(logic, action, "runningMode", Integer.valueOf(2));
		assertSaved(logic, add(logic, folder(logic, "Scheduler"), "add.scheduler", "Night"), "actionOnStartId",
			Integer.valueOf(action.getBeanId()));
		PropertiesViewer portal = add(plant, plant.searchNode((short) 8, 90), "add.hrPortal", "HR-01");
		HrPortalLoginConfiguration login = new HrPortalLoginConfiguration();
		login.setPassword("Secret12");
		set(portal, "login", login);
		set(portal, "ipAddress", "10.0.0.5");
		assertSaved(plant, portal, "port", Integer.valueOf(8080));
	}

	private static AxsTreeNode folder(TreeApplication application, String name) {
		// The search starts from the seeded node and not from the tree root. It returns null if no
		// folder with that name is under it.
		AxsTreeNode root = (AxsTreeNode) other(application).getRoot();
		for (Enumeration e = root.depthFirstEnumeration(); e.hasMoreElements();) {
			AxsTreeNode node = (AxsTreeNode) e.nextElement();
			if (node.isFolder() && name.equals(node.toString())) {
				return node;
			}
		}
		return null;
	}

	/**
	 * A seeded node of the tree: the site in the plant, a zone in the logic.
	 */
	private static AxsTreeNode other(TreeApplication application) {
		// The site is tried first. Where no site node is found, as in the logic tree, zone (2, 1)
		// is used.
		AxsTreeNode site = application.searchNode((short) 13, 1);
		return site != null ? site : application.searchNode((short) 2, 1);
	}

	/**
	 * Adds an object through the popup of the node given and names it.
	 */
	private static PropertiesViewer add(TreeApplication application, AxsTreeNode node, String operation, String name) throws Exception {
		click(popupItem(application, node, operation));
		PropertiesViewer viewer = waitForNewViewer(application);
		type(viewer, "name", name);
		return viewer;
	}

	/**
	 * Sets a property of the object shown, saves it, opens another object and the same again, and checks the value.
	 */
	private static void assertSaved(TreeApplication application, final PropertiesViewer viewer, final String property,
			Object value) throws Exception {
		set(viewer, property, value);
		save(viewer);
		short type = viewer.getBeanType();
		int id = viewer.getBeanId();
		// Opening a different object first makes the reopened viewer show the saved data rather
		// than the edited editors.
		open(application, other(application).getType(), other(application).getId());
		final PropertiesViewer reopened = open(application, type, id);
		final Object[] values = new Object[1];
		onEdt(new Runnable() {
			public void run() {
				values[0] = reopened.getEditor(property).getValue();
			}
		});
		// The property name is the failure message.
		assertEquals(property, value, values[0]);
	}

	private static void set(final PropertiesViewer viewer, final String property, final Object value) throws Exception {
		onEdt(new Runnable() {
			public void run() {
				viewer.getEditor(property).setValue(value);
				// The editor is flagged as changed together with its new value; save(viewer) is
				// relied on to write it.
				viewer.getEditor(property).setPropertyChanged(true);
			}
		});
	}
}
