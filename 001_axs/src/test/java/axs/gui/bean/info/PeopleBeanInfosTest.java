package axs.gui.bean.info;

import static axs.gui.GuiTestSupport.click;
import static axs.gui.GuiTestSupport.clickResult;
import static axs.gui.GuiTestSupport.find;
import static axs.gui.GuiTestSupport.findAll;
import static axs.gui.GuiTestSupport.logic;
import static axs.gui.GuiTestSupport.onEdt;
import static axs.gui.GuiTestSupport.open;
import static axs.gui.GuiTestSupport.plant;
import static axs.gui.GuiTestSupport.save;
import static axs.gui.GuiTestSupport.search;
import static axs.gui.GuiTestSupport.selectTab;
import static axs.gui.GuiTestSupport.showSearchPanel;
import static axs.gui.GuiTestSupport.type;
import static axs.gui.GuiTestSupport.viewer;
import static axs.gui.GuiTestSupport.waitFor;
import static axs.gui.GuiTestSupport.waitForResults;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import axs.gui.GuiTestSupport;
import axs.gui.apps.TreeApplication;
import axs.gui.apps.urm.search.InternalUserSearchPanel;
import axs.gui.apps.urm.search.UserPoolSearchPanel;
import axs.gui.components.viewers.PropertiesViewer;
import axs.gui.managers.GuiManager;
import axs.gui.managers.ServiceManager;
import axs.gui.util.IdItem;
import axs.wsm.beans.StationBean;
import axs.wsm.beans.StationDeviceBean;
import axs.wsm.beans.SystemUserBean;
import axs.wsm.beans.UserAttributeCfgBean;

import java.util.List;
import java.util.concurrent.Callable;

import javax.swing.AbstractButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.JTextField;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TestRule;

public class PeopleBeanInfosTest {

	@ClassRule
	public static final TestRule SERVER = GuiTestSupport.loggedInServer("safetyFlagPolicyPresentation=2\nmanagmentEmployFiscalCode=2\n");

	@Test
	public void savesTheSelfCheckInOfAStation() throws Exception {
		PropertiesViewer viewer = openInTab(plant(), (short) 19, 1);
		final List<JCheckBox> options = findAll(viewer.getEditor("selfCheckins").getComponentEditor(), JCheckBox.class);
		onEdt(new Runnable() {
			public void run() {
				// The fourth box (index 3) is the one stored as withContact, according to the
				// assertion below.
				options.get(3).setSelected(true);
			}
		});
		save(viewer);
		assertTrue(((StationBean) ServiceManager.instance().readBean(1, (short) 19)).getSelfCheckins().isWithContact());
		// Opening another object first makes the next open rebuild the station viewer from the
		// saved data.
		openInTab(plant(), (short) 97, 800);
		viewer = openInTab(plant(), (short) 19, 1);
		assertTrue(findAll(viewer.getEditor("selfCheckins").getComponentEditor(), JCheckBox.class).get(3).isSelected());
	}

	@Test
	public void savesThePortOfAStationDevice() throws Exception {
		PropertiesViewer viewer = openInTab(plant(), (short) 97, 800);
		final JTextField port = port(viewer);
		onEdt(new Runnable() {
			public void run() {
				port.setText("COM2");
			}
		});
		save(viewer);
		// The port is stored as the "port" property of the device configuration.
		assertEquals("COM2", ((StationDeviceBean) ServiceManager.instance().readBean(800, (short) 97)).getConfiguration().getProperty("port"));
		openInTab(plant(), (short) 19, 1);
		assertEquals("COM2", port(openInTab(plant(), (short) 97, 800)).getText());
	}

	@Test
	public void savesTheUserTypeOfAnOrganizationalStructure() throws Exception {
		PropertiesViewer viewer = openInTab(logic(), (short) 42, 1);
		final JComboBox types = find(viewer.getEditor("userType").getComponentEditor(), JComboBox.class);
		onEdt(new Runnable() {
			public void run() {
				for (int i = 0; i < types.getItemCount(); i++) {
					// The type is chosen by its IdItem id, not its position. If id 29 is absent,
					// nothing is selected and the assertions fail.
					if (((IdItem) types.getItemAt(i)).getId() == 29) {
						types.setSelectedIndex(i);
					}
				}
			}
		});
		save(viewer);
		assertEquals(29, ((UserAttributeCfgBean) ServiceManager.instance().readBean(1, (short) 42)).getUserType());
		openInTab(logic(), (short) 5, 1);
		viewer = openInTab(logic(), (short) 42, 1);
		assertEquals(29, ((IdItem) find(viewer.getEditor("userType").getComponentEditor(), JComboBox.class).getSelectedItem()).getId());
	}

	@Test
	public void listsTheUsersOfAPoolAndSavesItsDescription() throws Exception {
		final PropertiesViewer pool = searchUserPool();
		onEdt(new Runnable() {
			public void run() {
				// The first button in the users editor loads the list. The wait then expects
				// exactly one user in it.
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
		InternalUserSearchPanel users = showSearchPanel("Users", InternalUserSearchPanel.class, "Internal users");
		search(users, "Rossi");
		waitForResults(users, 1);
		clickResult(users.getResultList(), 0, 1);
		PropertiesViewer viewer = viewer((short) 28, 1);
		final JTable recent = find(viewer.getEditor("recentTransactions").getComponentEditor(), JTable.class);
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return recent.getRowCount() > 0;
			}
		});
		// A one-element array carries the text out of the EDT.
		final String[] time = new String[1];
		onEdt(new Runnable() {
			public void run() {
				// The text is read through the cell renderer, so the check covers the formatted
				// value shown in the table, not the raw value.
				time[0] = ((JLabel) recent.prepareRenderer(recent.getCellRenderer(0, 1), 0, 1)).getText();
			}
		});
		assertEquals("03/12/2026 09:05:00", time[0]);
		final JCheckBox safety = find(viewer.getEditor("safety").getComponentEditor(), JCheckBox.class);
		onEdt(new Runnable() {
			public void run() {
				safety.doClick();
			}
		});
		type(viewer, "optionalKey", "rssmra85t10a562s");
		save(viewer);
		SystemUserBean rossi = (SystemUserBean) ServiceManager.instance().readBean(1, (short) 28);
		assertTrue(rossi.isSafety());
		assertEquals("rssmra85t10a562s", rossi.getOptionalKey());
	}

	private static PropertiesViewer openInTab(TreeApplication tree, short type, int id) throws Exception {
		// The tab is chosen by identity with plant(); any other tree selects "Logic".
		selectTab(tree == plant() ? "Plant" : "Logic");
		return open(tree, type, id);
	}

	private static PropertiesViewer searchUserPool() throws Exception {
		selectTab("Users");
		UserPoolSearchPanel search = find(GuiManager.getFrame(), UserPoolSearchPanel.class);
		// "User pools" is clicked only when its search panel is missing or hidden.
		if (search == null || !search.isShowing()) {
			click("User pools");
		}
		click("Search");
		return viewer((short) 223, 1);
	}

	/**
	 * Returns the first showing text field whose text starts with "COM", or null, so hidden fields
	 * are skipped.
	 */
	private static JTextField port(PropertiesViewer viewer) {
		for (JTextField field : findAll(viewer.getEditor("configuration").getComponentEditor(), JTextField.class)) {
			if (field.isShowing() && field.getText().startsWith("COM")) {
				return field;
			}
		}
		return null;
	}
}
