package axs.gui.bean.info;

import static axs.gui.GuiTestSupport.find;
import static axs.gui.GuiTestSupport.findAll;
import static axs.gui.GuiTestSupport.onEdt;
import static axs.gui.GuiTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import axs.gui.GuiTestSupport;
import axs.gui.apps.PropertiesViewerApplication;
import axs.gui.apps.TreeApplication;
import axs.gui.apps.tree.AxsTreeNode;
import axs.gui.components.menus.AxsPopupMenu;
import axs.gui.components.viewers.PropertiesViewer;
import axs.gui.components.viewers.ViewerConfirmPanel;
import axs.gui.managers.ApplicationManager;
import axs.object.beans.HrPortalLoginConfiguration;
import axs.wsm.server.StandInServer;

import java.awt.Component;
import java.awt.Container;
import java.util.Enumeration;
import java.util.concurrent.Callable;

import javax.swing.AbstractButton;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The plant and logic objects whose viewers the bean infos of the WSM, the field managers, the IO ports,
 * the reasons, the actions, the schedulers, the HR portals and the transit multi-flows describe: each opens from its tree
 * or its search, and a value saved stands.
 */
public class PlantBeanInfosTest {

	private static StandInServer server;

	@BeforeClass
	public static void startAndLogIn() throws Exception {
		server = GuiTestSupport.startServer();
		GuiTestSupport.startAndLogIn("admin", "admin");
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return tree("SrcApplication") != null && tree("SrcApplication").searchNode((short) 6, 2700) != null
					&& tree("LccApplication") != null && tree("LccApplication").searchNode((short) 2, 1) != null;
			}
		});
	}

	@AfterClass
	public static void stopServer() throws Exception {
		server.stop();
	}

	@Test
	public void seededObjectsKeepASavedValue() throws Exception {
		TreeApplication plant = tree("SrcApplication");
		assertEquals("AXS", plant.searchNode((short) 3, 100).getParentNode().toString());
		assertSaved(plant, open(plant, (short) 8, 90), "rmiTimeout", Integer.valueOf(45000));
		assertSaved(plant, open(plant, (short) 3, 100), "fmcNtpServer", "ntp.example.org");
		assertSaved(plant, open(plant, (short) 6, 2700), "inputRetain", Integer.valueOf(12));
		assertSaved(plant, open(plant, (short) 7, 104), "pulseTime", Integer.valueOf(9));
	}

	@Test
	public void addedObjectsKeepASavedValue() throws Exception {
		TreeApplication plant = tree("SrcApplication");
		TreeApplication logic = tree("LccApplication");
		assertSaved(plant, add(plant, plant.searchNode((short) 3, 100), "add.virtualIo", "VIO-01"), "acronym", "VIO1");
		assertSaved(plant, add(plant, folder(plant, "Reason"), "add.reason", "Lunch"), "code", Integer.valueOf(7));
		PropertiesViewer action = add(logic, folder(logic, "Action"), "add.action", "Open all");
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

	private static TreeApplication tree(String name) {
		return (TreeApplication) ApplicationManager.getByName("axs.gui.apps.tree." + name);
	}

	private static AxsTreeNode folder(TreeApplication application, String name) {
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
		AxsTreeNode site = application.searchNode((short) 13, 1);
		return site != null ? site : application.searchNode((short) 2, 1);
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

	/**
	 * Adds an object through the popup of the node given and names it.
	 */
	private static PropertiesViewer add(final TreeApplication application, final AxsTreeNode node, final String operation,
			final String name) throws Exception {
		final JMenuItem[] item = new JMenuItem[1];
		onEdt(new Runnable() {
			public void run() {
				item[0] = item(new AxsPopupMenu(application, node), operation);
			}
		});
		assertNotNull(operation, item[0]);
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				item[0].doClick();
			}
		});
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				PropertiesViewer viewer = ((PropertiesViewerApplication) application).getViewer();
				return viewer != null && viewer.isFresh() && viewer.isBuilt();
			}
		});
		final PropertiesViewer viewer = ((PropertiesViewerApplication) application).getViewer();
		onEdt(new Runnable() {
			public void run() {
				find(viewer.getEditor("name").getComponentEditor(), JTextField.class).setText(name);
			}
		});
		return viewer;
	}

	private static JMenuItem item(Component menu, String operation) {
		Component[] children = menu instanceof JMenu ? ((JMenu) menu).getMenuComponents() : ((Container) menu).getComponents();
		for (Component child : children) {
			JMenuItem found = child instanceof JMenu ? item(child, operation) : null;
			if (found == null && child instanceof JMenuItem && operation.equals(((JMenuItem) child).getActionCommand())) {
				found = (JMenuItem) child;
			}
			if (found != null) {
				return found;
			}
		}
		return null;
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
		open(application, other(application).getType(), other(application).getId());
		final PropertiesViewer reopened = open(application, type, id);
		final Object[] values = new Object[1];
		onEdt(new Runnable() {
			public void run() {
				values[0] = reopened.getEditor(property).getValue();
			}
		});
		assertEquals(property, value, values[0]);
	}

	private static void set(final PropertiesViewer viewer, final String property, final Object value) throws Exception {
		onEdt(new Runnable() {
			public void run() {
				viewer.getEditor(property).setValue(value);
				viewer.getEditor(property).setPropertyChanged(true);
			}
		});
	}

	private static void save(final PropertiesViewer viewer) throws Exception {
		final AbstractButton save = button(viewer);
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				save.doClick();
			}
		});
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return !viewer.isFresh() && !viewer.isUnsaved() && !save.isEnabled();
			}
		});
	}

	private static AbstractButton button(PropertiesViewer viewer) {
		for (AbstractButton button : findAll(find(viewer.getComponent(), ViewerConfirmPanel.class), AbstractButton.class)) {
			if ("Save".equals(button.getText())) {
				return button;
			}
		}
		return null;
	}
}
