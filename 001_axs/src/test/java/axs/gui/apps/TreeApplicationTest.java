package axs.gui.apps;

import static axs.gui.GuiTestSupport.find;
import static axs.gui.GuiTestSupport.findAll;
import static axs.gui.GuiTestSupport.onEdt;
import static axs.gui.GuiTestSupport.waitFor;
import static axs.gui.GuiTestSupport.waitForDialog;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import axs.gui.GuiTestSupport;
import axs.gui.apps.tree.AxsTreeNode;
import axs.gui.components.menus.AxsPopupMenu;
import axs.gui.components.viewers.PropertiesViewer;
import axs.gui.managers.ApplicationManager;
import axs.wsm.server.StandInServer;

import java.awt.Component;
import java.util.concurrent.Callable;

import javax.swing.AbstractButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

public class TreeApplicationTest {

	private static StandInServer server;

	@BeforeClass
	public static void startAndLogIn() throws Exception {
		server = GuiTestSupport.startServer();
		GuiTestSupport.startAndLogIn("admin", "admin");
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return plant() != null && plant().searchNode((short) 11, 1) != null
					&& logic() != null && logic().searchNode((short) 5, 1) != null;
			}
		});
	}

	@AfterClass
	public static void stopServer() throws Exception {
		server.stop();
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
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return plant().searchNode((short) 11, 1) != null;
			}
		});
		assertEquals("ACME Group", text(open(plant(), (short) 11, 1), "description"));
	}

	@Test
	public void refusesAnEmptyRequiredFieldWithTheEditorsMessage() throws Exception {
		final PropertiesViewer viewer = open(plant(), (short) 12, 1);
		type(viewer, "name", "");
		clickLater(button(viewer, "Save"));
		close(waitForDialog("Missing property value: Name"));
		onEdt(new Runnable() {
			public void run() {
				viewer.cancelChanges();
			}
		});
		assertEquals("Cleaning Co.", text(viewer, "name"));
	}

	@Test
	public void addsClonesAndDeletesFromThePopup() throws Exception {
		clickLater(popupItem(plant().searchNode((short) 11, 1).getParentNode(), "add.company"));
		PropertiesViewer added = waitForNewViewer();
		type(added, "name", "Beta");
		save(added);
		final int betaId = added.getBeanId();
		assertEquals("Beta", name(plant().searchNode((short) 11, betaId)));

		open(plant(), (short) 11, 1);
		clickLater(popupItem(plant().searchNode((short) 11, 1), "clone"));
		PropertiesViewer clone = waitForNewViewer();
		type(clone, "name", "ACME Two");
		save(clone);
		final int cloneId = clone.getBeanId();
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return plant().searchNode((short) 11, cloneId) != null;
			}
		});
		assertEquals("ACME Two", name(plant().searchNode((short) 11, cloneId)));

		clickLater(popupItem(plant().searchNode((short) 11, betaId), "delete"));
		final JDialog question = waitForDialog("Beta");
		onEdt(new Runnable() {
			public void run() {
				find(question, JOptionPane.class).setValue(Integer.valueOf(JOptionPane.YES_OPTION));
			}
		});
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return plant().searchNode((short) 11, betaId) == null;
			}
		});
		assertNull(plant().searchNode((short) 11, betaId));
	}

	@Test
	public void clonesABranchWithTheDevicesUnderIt() throws Exception {
		clickLater(popupItem(plant().searchNode((short) 3, 100), "cloneBranch"));
		close(waitForDialog("Done"));
		final AxsTreeNode[] clone = new AxsTreeNode[1];
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				AxsTreeNode original = plant().searchNode((short) 3, 100);
				AxsTreeNode devices = original == null ? null : original.getParentNode();
				for (int i = 0; devices != null && i < devices.getChildCount(); i++) {
					if ("*FM-01".equals(devices.getChildAt(i).toString())) {
						clone[0] = (AxsTreeNode) devices.getChildAt(i);
					}
				}
				return clone[0] != null && clone[0].getChildCount() == 2;
			}
		});
		assertEquals("*FD-01", clone[0].getChildAt(0).toString());
		assertEquals("*XP-01", clone[0].getChildAt(1).toString());
	}

	@Test
	public void movesAMenuItemUpAndKeepsItsPlaceAfterARefresh() throws Exception {
		clickLater(popupItem(plant().searchNode((short) 62, 5002), "moveUp"));
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				AxsTreeNode item = plant().searchNode((short) 62, 5002);
				return item != null && item.getParentNode().getIndex(item) == 1;
			}
		});
		onEdt(new Runnable() {
			public void run() {
				plant().refresh();
			}
		});
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return plant().searchNode((short) 62, 5002) != null;
			}
		});
		AxsTreeNode items = plant().searchNode((short) 62, 5002).getParentNode();
		assertEquals("Check in", items.getChildAt(0).toString());
		assertEquals("Balance", items.getChildAt(1).toString());
		assertEquals("Check out", items.getChildAt(2).toString());
	}

	@Test
	public void sendsACommandToATerminalAndShowsTheServersAnswer() throws Exception {
		PropertiesViewer viewer = open(logic(), (short) 5, 1);
		JComboBox commands = find(viewer.getEditor("remote").getComponentEditor(), JComboBox.class);
		assertEquals("Trace protocol", commands.getSelectedItem().toString());
		clickLater(findButton(viewer.getEditor("remote").getComponentEditor(), AbstractButton.class, "Execute"));
		final JDialog question = waitForDialog("Send the command Trace protocol to T-01?");
		onEdt(new Runnable() {
			public void run() {
				find(question, JOptionPane.class).setValue(Integer.valueOf(JOptionPane.YES_OPTION));
			}
		});
		close(waitForDialog("Command failed: Device not connected: traceProtocol on 5:1"));
	}

	private static TreeApplication plant() {
		return (TreeApplication) ApplicationManager.getByName("axs.gui.apps.tree.SrcApplication");
	}

	private static TreeApplication logic() {
		return (TreeApplication) ApplicationManager.getByName("axs.gui.apps.tree.LccApplication");
	}

	private static String name(AxsTreeNode node) {
		return node == null ? null : node.toString();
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

	private static PropertiesViewer waitForNewViewer() throws Exception {
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				PropertiesViewer viewer = ((PropertiesViewerApplication) plant()).getViewer();
				return viewer != null && viewer.isFresh() && viewer.isBuilt();
			}
		});
		return ((PropertiesViewerApplication) plant()).getViewer();
	}

	private static String text(PropertiesViewer viewer, String property) throws Exception {
		return find(viewer.getEditor(property).getComponentEditor(), JTextField.class).getText();
	}

	private static void type(final PropertiesViewer viewer, final String property, final String text) throws Exception {
		onEdt(new Runnable() {
			public void run() {
				find(viewer.getEditor(property).getComponentEditor(), JTextField.class).setText(text);
			}
		});
	}

	private static void save(final PropertiesViewer viewer) throws Exception {
		clickLater(button(viewer, "Save"));
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return !viewer.isFresh() && !viewer.isUnsaved() && !button(viewer, "Save").isEnabled();
			}
		});
	}

	private static AbstractButton button(PropertiesViewer viewer, String text) {
		return findButton(viewer.getComponent(), AbstractButton.class, text);
	}

	private static JMenuItem popupItem(final AxsTreeNode node, final String operation) throws Exception {
		final JMenuItem[] item = new JMenuItem[1];
		onEdt(new Runnable() {
			public void run() {
				for (JMenuItem candidate : findAll(new AxsPopupMenu(plant(), node), JMenuItem.class)) {
					if (operation.equals(candidate.getActionCommand())) {
						item[0] = candidate;
					}
				}
			}
		});
		assertNotNull(operation, item[0]);
		return item[0];
	}

	private static void clickLater(final AbstractButton button) {
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				button.doClick();
			}
		});
	}

	private static void close(final JDialog dialog) throws Exception {
		onEdt(new Runnable() {
			public void run() {
				dialog.dispose();
			}
		});
	}

	private static <T extends AbstractButton> T findButton(Component root, Class<T> type, String text) {
		for (T button : findAll(root, type)) {
			if (text.equals(button.getText())) {
				return button;
			}
		}
		return null;
	}
}
