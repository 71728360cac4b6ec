package axs.gui.apps;

import static axs.gui.GuiTestSupport.answer;
import static axs.gui.GuiTestSupport.button;
import static axs.gui.GuiTestSupport.click;
import static axs.gui.GuiTestSupport.close;
import static axs.gui.GuiTestSupport.find;
import static axs.gui.GuiTestSupport.logic;
import static axs.gui.GuiTestSupport.onEdt;
import static axs.gui.GuiTestSupport.open;
import static axs.gui.GuiTestSupport.plant;
import static axs.gui.GuiTestSupport.popupItem;
import static axs.gui.GuiTestSupport.save;
import static axs.gui.GuiTestSupport.saveButton;
import static axs.gui.GuiTestSupport.text;
import static axs.gui.GuiTestSupport.texts;
import static axs.gui.GuiTestSupport.type;
import static axs.gui.GuiTestSupport.waitFor;
import static axs.gui.GuiTestSupport.waitForDialog;
import static axs.gui.GuiTestSupport.waitForNewViewer;
import static axs.gui.GuiTestSupport.waitForNode;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import axs.gui.GuiTestSupport;
import axs.gui.apps.tree.AxsTreeNode;
import axs.gui.components.varied.HideToggleButton;
import axs.gui.components.viewers.PropertiesViewer;
import axs.util.TimeField;

import java.util.concurrent.Callable;

import javax.swing.JComboBox;
import javax.swing.JOptionPane;
import javax.swing.JSpinner;
import javax.swing.JTable;
import javax.swing.SwingUtilities;

import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TestRule;

public class TreeApplicationTest {

	/**
	 * All tests share one logged-in server, so data changed by one test is seen by the others.
	 */
	@ClassRule
	public static final TestRule SERVER = GuiTestSupport.loggedInServer("");

	@BeforeClass
	public static void waitForTheTrees() throws Exception {
		// Tests look nodes up by type and id, so wait until both trees show these nodes.
		waitForNode(plant(), (short) 11, 1);
		waitForNode(logic(), (short) 5, 1);
	}

	@Test
	public void showsTheSeededPlantAndTheLogicBranches() throws Exception {
		assertEquals("FM-01", name(plant().searchNode((short) 3, 100)));
		assertEquals("Headquarters", name(plant().searchNode((short) 13, 1)));
		assertEquals("Zone", logic().searchNode((short) 2, 1).getParent().toString());
		assertEquals("Lobby", name(logic().searchNode((short) 2, 1)));
		assertEquals("Terminal", logic().searchNode((short) 5, 1).getParent().toString());
		assertEquals("T-01", name(logic().searchNode((short) 5, 1)));
		assertEquals("Gate", logic().searchNode((short) 1, 1).getParent().toString());
		assertEquals("G-01", name(logic().searchNode((short) 1, 1)));
		assertEquals("T-01", plant().searchNode((short) 32, 103).getParent().toString());
	}

	@Test
	public void savesATerminalWithItsTransactionType() throws Exception {
		PropertiesViewer viewer = open(logic(), (short) 5, 1);
		JComboBox types = find(viewer.getEditor("transactionTypeMask").getComponentEditor(), JComboBox.class);
		assertEquals("Attendance", types.getSelectedItem().toString());
		type(viewer, "description", "Main entrance");
		save(viewer);
		// Terminal 5:1 is in both trees, so a description saved from the logic tree shows when
		// opened from the plant tree.
		assertEquals("Main entrance", text(open(plant(), (short) 5, 1), "description"));
	}

	@Test
	public void showsTheSelectedNodeAndKeepsASavedChangeAfterARefresh() throws Exception {
		final PropertiesViewer viewer = open(plant(), (short) 11, 1);
		assertSame(viewer.getComponent(), plant().splitPane.getRightComponent());
		assertEquals("ACME", text(viewer, "name"));

		type(viewer, "description", "ACME Group");
		save(viewer);
		onEdt(new Runnable() {
			public void run() {
				plant().refresh();
			}
		});
		// The refresh rebuilds the tree, so the node has to be waited for again.
		waitForNode(plant(), (short) 11, 1);
		assertEquals("ACME Group", text(open(plant(), (short) 11, 1), "description"));
	}

	@Test
	public void refusesAnEmptyRequiredFieldWithTheEditorsMessage() throws Exception {
		final PropertiesViewer viewer = open(plant(), (short) 12, 1);
		type(viewer, "name", "");
		click(saveButton(viewer));
		close(waitForDialog("Missing property value: Name"));
		// Cancelling drops the empty name and shows the stored one again.
		onEdt(new Runnable() {
			public void run() {
				viewer.cancelChanges();
			}
		});
		assertEquals("Cleaning Co.", text(viewer, "name"));
	}

	@Test
	public void addsClonesAndDeletesFromThePopup() throws Exception {
		click(popupItem(plant(), plant().searchNode((short) 11, 1).getParentNode(), "add.company"));
		PropertiesViewer added = waitForNewViewer(plant());
		type(added, "name", "Beta");
		save(added);
		// The id is read after the save, when the new object has one.
		final int betaId = added.getBeanId();
		assertEquals("Beta", name(plant().searchNode((short) 11, betaId)));

		open(plant(), (short) 11, 1);
		click(popupItem(plant(), plant().searchNode((short) 11, 1), "clone"));
		PropertiesViewer clone = waitForNewViewer(plant());
		type(clone, "name", "ACME Two");
		save(clone);
		final int cloneId = clone.getBeanId();
		assertEquals("ACME Two", name(waitForNode(plant(), (short) 11, cloneId)));

		click(popupItem(plant(), plant().searchNode((short) 11, betaId), "delete"));
		answer(waitForDialog("Beta"), JOptionPane.YES_OPTION);
		// Deletion shows up in the tree later, so poll until the node is gone.
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return plant().searchNode((short) 11, betaId) == null;
			}
		});
		assertNull(plant().searchNode((short) 11, betaId));
	}

	@Test
	public void clonesABranchWithTheDevicesUnderIt() throws Exception {
		click(popupItem(plant(), plant().searchNode((short) 3, 100), "cloneBranch"));
		close(waitForDialog("Done"));
		// A one-element array lets the anonymous Callable hand the found node back.
		final AxsTreeNode[] clone = new AxsTreeNode[1];
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				AxsTreeNode original = plant().searchNode((short) 3, 100);
				AxsTreeNode devices = original == null ? null : original.getParentNode();
				for (int i = 0; devices != null && i < devices.getChildCount(); i++) {
					// Cloned nodes are shown with a leading "*".
					if ("*FM-01".equals(devices.getChildAt(i).toString())) {
						clone[0] = (AxsTreeNode) devices.getChildAt(i);
					}
				}
				// Wait until the clone shows both devices, not just until it appears.
				return clone[0] != null && clone[0].getChildCount() == 2;
			}
		});
		assertEquals("*FD-01", clone[0].getChildAt(0).toString());
		assertEquals("*XP-01", clone[0].getChildAt(1).toString());
	}

	@Test
	public void movesAMenuItemUpAndKeepsItsPlaceAfterARefresh() throws Exception {
		click(popupItem(plant(), plant().searchNode((short) 62, 5002), "moveUp"));
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				AxsTreeNode item = plant().searchNode((short) 62, 5002);
				// After moving up, item 5002 is the second child.
				return item != null && item.getParentNode().getIndex(item) == 1;
			}
		});
		onEdt(new Runnable() {
			public void run() {
				plant().refresh();
			}
		});
		// After the refresh the order comes from the server, so the move must have been stored.
		AxsTreeNode items = waitForNode(plant(), (short) 62, 5002).getParentNode();
		assertEquals("Check in", items.getChildAt(0).toString());
		assertEquals("Balance", items.getChildAt(1).toString());
		assertEquals("Check out", items.getChildAt(2).toString());
	}

	@Test
	public void sendsACommandToATerminalAndASummaryAndShowsTheServersAnswers() throws Exception {
		PropertiesViewer viewer = open(logic(), (short) 5, 1);
		JComboBox commands = find(viewer.getEditor("remote").getComponentEditor(), JComboBox.class);
		assertEquals("Trace protocol", commands.getSelectedItem().toString());
		click(button(viewer.getEditor("remote").getComponentEditor(), "Execute"));
		answer(waitForDialog("Send the command Trace protocol to T-01?"), JOptionPane.YES_OPTION);
		// No device is connected, so the server's failure text is shown.
		close(waitForDialog("Command failed: Device not connected: traceProtocol on 5:1"));

		viewer = open(plant(), (short) 126, 5020);
		click(button(viewer.getEditor("remote").getComponentEditor(), "Execute"));
		answer(waitForDialog("Send the command Trace protocol to Entrance?"), JOptionPane.YES_OPTION);
		// The summary sends the command to device 72:102.
		close(waitForDialog("Device not connected: traceProtocol on 72:102"));
	}

	@Test
	public void showsTheNewNameOfARenamedObjectInTheTree() throws Exception {
		// The rename is undone in the same loop, since other tests still expect the name "Cleaning
		// Co.".
		for (String name : new String[] { "Cleaning Co. B", "Cleaning Co." }) {
			PropertiesViewer viewer = open(plant(), (short) 12, 1);
			type(viewer, "name", name);
			save(viewer);
			assertEquals(name, name(plant().searchNode((short) 12, 1)));
		}
	}

	@Test
	public void savesTheStayTimeOfAZoneWhenAskedOnLeavingIt() throws Exception {
		final PropertiesViewer zone = open(logic(), (short) 2, 1);
		onEdt(new Runnable() {
			public void run() {
				// The spinner is set on the EDT so the zone viewer counts as changed before
				// another node is selected.
				find(zone.getEditor("maxZoneStayTime").getComponentEditor(), JSpinner.class).setValue(Integer.valueOf(5));
			}
		});
		// invokeLater returns at once, so the test thread stays free to answer the save prompt
		// that the selection raises.
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				logic().selectNode(logic().searchNode((short) 5, 1));
			}
		});
		answer(waitForDialog("Save changed object: Zone"), JOptionPane.YES_OPTION);
		open(logic(), (short) 5, 1);
		PropertiesViewer saved = open(logic(), (short) 2, 1);
		assertEquals(5, ((TimeField) saved.getEditor("maxZoneStayTime").getValue()).getValue());
		// After the save the last update time must differ from the creation time.
		assertNotEquals(texts(saved.getEditor("creationTime").getComponentEditor()), texts(saved.getEditor("lastUpdateTime").getComponentEditor()));
	}

	@Test
	public void listsTheLastEventsOfTheOpenedDeviceOnly() throws Exception {
		PropertiesViewer viewer = open(plant(), (short) 10, 101);
		// The event table fills only after the toggle is clicked, and rows arrive later.
		click(find(viewer.getEditor("recentEvents").getComponentEditor(), HideToggleButton.class));
		final JTable events = find(viewer.getEditor("recentEvents").getComponentEditor(), JTable.class);
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return events.getRowCount() > 0;
			}
		});
		// Exactly one event belongs to device 10:101.
		assertEquals(1, events.getRowCount());
		assertEquals("Door forced open", events.getValueAt(0, 2));
	}

	/**
	 * A missing node gives null, so the assertion fails with a message rather than an exception.
	 */
	private static String name(AxsTreeNode node) {
		return node == null ? null : node.toString();
	}
}
