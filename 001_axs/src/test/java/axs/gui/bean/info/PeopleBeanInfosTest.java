package axs.gui.bean.info;

import static axs.gui.GuiTestSupport.click;
import static axs.gui.GuiTestSupport.find;
import static axs.gui.GuiTestSupport.findAll;
import static axs.gui.GuiTestSupport.onEdt;
import static axs.gui.GuiTestSupport.startAndLogIn;
import static axs.gui.GuiTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import axs.gui.GuiTestSupport;
import axs.gui.apps.PropertiesViewerApplication;
import axs.gui.apps.TreeApplication;
import axs.gui.apps.urm.search.InternalUserSearchPanel;
import axs.gui.apps.urm.search.UserPoolSearchPanel;
import axs.gui.components.ApplicationsPanel;
import axs.gui.components.viewers.PropertiesViewer;
import axs.gui.managers.ApplicationManager;
import axs.gui.managers.GuiManager;
import axs.gui.managers.ServiceManager;
import axs.gui.search.panel.tiny.UrmTinyPanel;
import axs.gui.util.IdItem;
import axs.wsm.beans.StationBean;
import axs.wsm.beans.StationDeviceBean;
import axs.wsm.beans.SystemUserBean;
import axs.wsm.beans.UserAttributeCfgBean;
import axs.wsm.server.StandInServer;

import java.awt.Rectangle;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.util.List;
import java.util.concurrent.Callable;

import javax.swing.AbstractButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JTable;
import javax.swing.JTextField;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

public class PeopleBeanInfosTest {

	private static StandInServer server;

	@BeforeClass
	public static void startServer() throws Exception {
		server = GuiTestSupport.startServer("safetyFlagPolicyPresentation=2\n");
		startAndLogIn("admin", "admin");
	}

	@AfterClass
	public static void stopServer() throws Exception {
		server.stop();
	}

	@Test
	public void savesTheSelfCheckInOfAStation() throws Exception {
		PropertiesViewer viewer = open("axs.gui.apps.tree.SrcApplication", (short) 19, 1);
		final List<JCheckBox> options = findAll(viewer.getEditor("selfCheckins").getComponentEditor(), JCheckBox.class);
		onEdt(new Runnable() {
			public void run() {
				options.get(3).setSelected(true);
			}
		});
		save(viewer);
		assertTrue(((StationBean) ServiceManager.instance().readBean(1, (short) 19)).getSelfCheckins().isWithContact());
		open("axs.gui.apps.tree.SrcApplication", (short) 97, 800);
		viewer = open("axs.gui.apps.tree.SrcApplication", (short) 19, 1);
		assertTrue(findAll(viewer.getEditor("selfCheckins").getComponentEditor(), JCheckBox.class).get(3).isSelected());
	}

	@Test
	public void savesThePortOfAStationDevice() throws Exception {
		PropertiesViewer viewer = open("axs.gui.apps.tree.SrcApplication", (short) 97, 800);
		final JTextField port = port(viewer);
		onEdt(new Runnable() {
			public void run() {
				port.setText("COM2");
			}
		});
		save(viewer);
		assertEquals("COM2", ((StationDeviceBean) ServiceManager.instance().readBean(800, (short) 97)).getConfiguration().getProperty("port"));
		open("axs.gui.apps.tree.SrcApplication", (short) 19, 1);
		assertEquals("COM2", port(open("axs.gui.apps.tree.SrcApplication", (short) 97, 800)).getText());
	}

	@Test
	public void savesTheUserTypeOfAnOrganizationalStructure() throws Exception {
		PropertiesViewer viewer = open("axs.gui.apps.tree.LccApplication", (short) 42, 1);
		final JComboBox types = find(viewer.getEditor("userType").getComponentEditor(), JComboBox.class);
		onEdt(new Runnable() {
			public void run() {
				for (int i = 0; i < types.getItemCount(); i++) {
					if (((IdItem) types.getItemAt(i)).getId() == 29) {
						types.setSelectedIndex(i);
					}
				}
			}
		});
		save(viewer);
		assertEquals(29, ((UserAttributeCfgBean) ServiceManager.instance().readBean(1, (short) 42)).getUserType());
		open("axs.gui.apps.tree.LccApplication", (short) 5, 1);
		viewer = open("axs.gui.apps.tree.LccApplication", (short) 42, 1);
		assertEquals(29, ((IdItem) find(viewer.getEditor("userType").getComponentEditor(), JComboBox.class).getSelectedItem()).getId());
	}

	@Test
	public void listsTheUsersOfAPoolAndSavesItsDescription() throws Exception {
		final PropertiesViewer pool = searchUserPool();
		onEdt(new Runnable() {
			public void run() {
				find(pool.getEditor("users").getComponentEditor(), AbstractButton.class).doClick();
			}
		});
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				JTable users = find(pool.getEditor("users").getComponentEditor(), JTable.class);
				return users != null && users.getRowCount() == 1 && "Rossi Mario".equals(users.getValueAt(0, 0));
			}
		});
		final JTextField description = find(pool.getEditor("description").getComponentEditor(), JTextField.class);
		onEdt(new Runnable() {
			public void run() {
				description.setText("Night and weekend shifts");
			}
		});
		save(pool);
		assertEquals("Night and weekend shifts", ServiceManager.instance().readBean(1, (short) 223).getDescription());
		assertEquals("Night and weekend shifts", find(searchUserPool().getEditor("description").getComponentEditor(), JTextField.class).getText());
	}

	@Test
	public void savesTheSafetyOfAnInternalUser() throws Exception {
		select("Users");
		final InternalUserSearchPanel search = find(GuiManager.getFrame(), InternalUserSearchPanel.class);
		if (!search.isShowing()) {
			click("Internal users");
		}
		onEdt(new Runnable() {
			public void run() {
				for (UrmTinyPanel field : findAll(search, UrmTinyPanel.class)) {
					if (field.isVisible()) {
						field.getTextField().setText("Rossi");
					}
				}
			}
		});
		click("Search");
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return search.getResultList().getModel().getSize() == 1 && search.getResultList().getCellBounds(0, 0) != null;
			}
		});
		onEdt(new Runnable() {
			public void run() {
				Rectangle cell = search.getResultList().getCellBounds(0, 0);
				search.getResultList().dispatchEvent(new MouseEvent(search.getResultList(), MouseEvent.MOUSE_CLICKED, System.currentTimeMillis(),
						InputEvent.BUTTON1_DOWN_MASK, cell.x + 5, cell.y + 5, 1, false, MouseEvent.BUTTON1));
			}
		});
		PropertiesViewer viewer = viewer((short) 28, 1);
		final JCheckBox safety = find(viewer.getEditor("safety").getComponentEditor(), JCheckBox.class);
		onEdt(new Runnable() {
			public void run() {
				safety.doClick();
			}
		});
		save(viewer);
		assertTrue(((SystemUserBean) ServiceManager.instance().readBean(1, (short) 28)).isSafety());
	}

	private static PropertiesViewer open(final String application, final short type, final int id) throws Exception {
		select(application.endsWith("SrcApplication") ? "Plant" : "Logic");
		final TreeApplication tree = (TreeApplication) ApplicationManager.getByName(application);
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return tree.searchNode(type, id) != null;
			}
		});
		onEdt(new Runnable() {
			public void run() {
				tree.selectNode(tree.searchNode(type, id));
			}
		});
		return viewer(type, id);
	}

	private static PropertiesViewer searchUserPool() throws Exception {
		select("Users");
		UserPoolSearchPanel search = find(GuiManager.getFrame(), UserPoolSearchPanel.class);
		if (search == null || !search.isShowing()) {
			click("User pools");
		}
		click("Search");
		return viewer((short) 223, 1);
	}

	private static void select(final String tab) throws Exception {
		onEdt(new Runnable() {
			public void run() {
				ApplicationsPanel applications = find(GuiManager.getFrame(), ApplicationsPanel.class);
				applications.setSelectedIndex(applications.indexOfTab(tab));
			}
		});
	}

	private static PropertiesViewer viewer(final short type, final int id) throws Exception {
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				PropertiesViewer viewer = ((PropertiesViewerApplication) ApplicationManager.getSelected()).getViewer();
				return viewer != null && viewer.getBeanType() == type && viewer.getBeanId() == id && viewer.isBuilt();
			}
		});
		return ((PropertiesViewerApplication) ApplicationManager.getSelected()).getViewer();
	}

	private static JTextField port(PropertiesViewer viewer) {
		for (JTextField field : findAll(viewer.getEditor("configuration").getComponentEditor(), JTextField.class)) {
			if (field.isShowing() && field.getText().startsWith("COM")) {
				return field;
			}
		}
		return null;
	}

	private static void save(final PropertiesViewer viewer) throws Exception {
		click("Save");
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return !viewer.isUnsaved() && !viewer.isFresh();
			}
		});
	}
}
