package axs.gui.bean.info;

import static axs.gui.GuiTestSupport.clickResult;
import static axs.gui.GuiTestSupport.find;
import static axs.gui.GuiTestSupport.findAll;
import static axs.gui.GuiTestSupport.logic;
import static axs.gui.GuiTestSupport.onEdt;
import static axs.gui.GuiTestSupport.open;
import static axs.gui.GuiTestSupport.plant;
import static axs.gui.GuiTestSupport.save;
import static axs.gui.GuiTestSupport.saveButton;
import static axs.gui.GuiTestSupport.select;
import static axs.gui.GuiTestSupport.texts;
import static axs.gui.GuiTestSupport.type;
import static axs.gui.GuiTestSupport.viewer;
import static axs.gui.GuiTestSupport.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import axs.gui.GuiTestSupport;
import axs.gui.apps.PropertiesViewerApplication;
import axs.gui.apps.TreeApplication;
import axs.gui.apps.configuration.TransitMultiFlowSearchPanel;
import axs.gui.apps.tree.AxsTreeNode;
import axs.gui.apps.urm.search.TicklerListPane;
import axs.gui.components.ApplicationsPanel;
import axs.gui.components.varied.NewCheckTree;
import axs.gui.components.panels.TableListPanel;
import axs.gui.components.viewers.PropertiesViewer;
import axs.gui.managers.ApplicationManager;
import axs.gui.managers.GuiManager;
import axs.gui.managers.ServiceManager;
import axs.gui.search.SearchList;
import axs.util.MathUtils;
import axs.wsm.beans.ExtFieldProfileBean;
import axs.wsm.beans.TicklerConfigurationBean;
import axs.wsm.beans.TimeModelDefinition;
import axs.wsm.descriptor.BaseDescriptor;

import java.awt.Rectangle;
import java.awt.event.MouseEvent;
import java.util.Arrays;
import java.util.concurrent.Callable;

import javax.swing.JCheckBox;
import javax.swing.JTextField;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TestRule;

/**
 * Card formats, card ranges, summaries, field profiles, graphic configurations, transit multi-flows, ticklers, time periods and
 * time models open in their viewers with the rows of their editors, and a value changed there is saved and shown again when reopened.
 */
public class LogicAndHmiBeanInfosTest {

	@ClassRule
	public static final TestRule SERVER = GuiTestSupport.loggedInServer("");

	@Test
	public void savesTheRowsOfThePlantAndLogicObjects() throws Exception {
		PropertiesViewer viewer = open(logic(), (short) 31, 6011);
		// The code is typed with its leading zeros, and the same 13-character string is expected
		// back, so the editor must keep them.
		type(viewer, "endCardCode", "0000000001500");
		save(viewer);
		assertEquals("0000000001500", reopen(logic(), (short) 31, 6011).getEditor("endCardCode").getValue());

		viewer = open(plant(), (short) 14, 6010);
		select(viewer, "cardEditionCiphers", Byte.valueOf((byte) 1));
		save(viewer);
		// The stored value is a Byte; comparing it with an Integer 1 would fail.
		assertEquals(Byte.valueOf((byte) 1), reopen(plant(), (short) 14, 6010).getEditor("cardEditionCiphers").getValue());

		viewer = open(plant(), (short) 126, 5020);
		// The summarized ids come back in no fixed order, so they are sorted before the
		// comparison.
		int[] summarized = (int[]) viewer.getEditor("summarizedObjects").getValue();
		Arrays.sort(summarized);
		assertArrayEquals(new int[] { 101, 102 }, summarized);
		select(viewer, "depthLevel", 1);
		save(viewer);
		// The value is compared through Number.intValue, so any numeric type the editor returns
		// will pass.
		assertEquals(1, ((Number) reopen(plant(), (short) 126, 5020).getEditor("depthLevel").getValue()).intValue());

		viewer = open(plant(), (short) 63, 5010);
		select(viewer, "functionKeys", "Balance");
		save(viewer);
		// The key is selected by its label, but what is stored is an id; the first entry is
		// expected to be 5002.
		assertEquals(5002, ((int[]) reopen(plant(), (short) 63, 5010).getEditor("functionKeys").getValue())[0]);

		final PropertiesViewer graphic = open(plant(), (short) 129, 5040);
		onEdt(new Runnable() {
			public void run() {
				// Only a field whose text is exactly "Welcome" is changed. If none matches,
				// nothing is saved and the assertion fails.
				for (JTextField field : findAll(graphic.getEditor("graphicSettings").getComponentEditor(), JTextField.class)) {
					if ("Welcome".equals(field.getText())) {
						field.setText("Good morning");
					}
				}
			}
		});
		save(graphic);
		assertTrue(texts(reopen(plant(), (short) 129, 5040).getEditor("graphicSettings").getComponentEditor()).contains("Good morning\n"));
	}

	@Test
	public void savesTheTimePeriodsAndTimeModelsOfTheLogicTree() throws Exception {
		PropertiesViewer viewer = open(logic(), (short) 44, 6020);
		type(viewer, "endTime", "17:30");
		save(viewer);
		// "17:30" is stored as one short built from the hour and minute bytes,
		// MathUtils.getShort(17, 30).
		assertEquals(MathUtils.getShort((byte) 17, (byte) 30), reopen(logic(), (short) 44, 6020).getEditor("endTime").getValue());

		final PropertiesViewer model = open(logic(), (short) 43, 6021);
		onEdt(new Runnable() {
			public void run() {
				((TableListPanel) model.getEditor("definitions").getComponentEditor()).getTable().setValueAt(Boolean.TRUE, 0, 5);
			}
		});
		save(model);
		assertTrue(((TimeModelDefinition[]) reopen(logic(), (short) 43, 6021).getEditor("definitions").getValue())[0].isSaturday());
	}

	@Test
	public void savesTheFlowOfATransitMultiFlowFromTheConfigurationTab() throws Exception {
		final ApplicationsPanel applications = find(GuiManager.getFrame(), ApplicationsPanel.class);
		onEdt(new Runnable() {
			public void run() {
				// The Configuration tab must be selected before its "Transit multi-flows" entry
				// can be clicked.
				applications.setSelectedIndex(applications.indexOfTab("Configuration"));
			}
		});
		GuiTestSupport.click("Transit multi-flows");
		final SearchList list = find(GuiManager.getFrame(), TransitMultiFlowSearchPanel.class).getResultList();
		// Waits until the search shows exactly one result before opening it.
		PropertiesViewer viewer = openResult(list, 1, (short) 257, 5050);
		// select is given 2, and the reopened editor is expected to report Byte 3. The expectation
		// follows the stored value, not the argument.
		select(viewer, "flowType", 2);
		save(viewer);
		// The viewer is closed so that clicking the result again opens a newly built viewer.
		onEdt(new Runnable() {
			public void run() {
				((PropertiesViewerApplication) ApplicationManager.getByName("axs.gui.apps.configuration.ConfigurationApplication")).closeViewer();
			}
		});
		assertEquals(Byte.valueOf((byte) 3), openResult(list, 1, (short) 257, 5050).getEditor("flowType").getValue());
	}

	@Test
	public void savesTheSupervisorMailOfATicklerWhoseTemplatesHideTheMailTexts() throws Exception {
		GuiTestSupport.selectTab("Configuration");
		GuiTestSupport.click("Ticklers");
		SearchList list = find(GuiManager.getFrame(), TicklerListPane.class).getResultList();
		// The tickler search is expected to list two results; the first one is opened.
		PropertiesViewer viewer = openResult(list, 2, (short) 150, 6013);
		// A viewer that has just been opened has no changes, so Save starts disabled.
		assertFalse(saveButton(viewer).isEnabled());
		final JCheckBox templates = find(viewer.getEditor("modelMailEnable").getComponentEditor(), JCheckBox.class);
		// Ticking the template box hides the mail texts and shows the template row; unticking it
		// brings them back. The box ends in its original state, so only the typed fields change.
		onEdt(new Runnable() {
			public void run() {
				templates.doClick();
			}
		});
		assertFalse(viewer.getEditor("mailBodyUser").isVisible());
		assertTrue(viewer.getEditor("modelMailTicklerConfiguration").isVisible());
		onEdt(new Runnable() {
			public void run() {
				templates.doClick();
			}
		});
		assertTrue(viewer.getEditor("mailBodyUser").isVisible());
		type(viewer, "expiryName", "medical check");
		type(viewer, "supervisorEmail", "hr@example.com");
		save(viewer);
		// The value is checked through the service rather than by reopening the viewer.
		assertEquals("hr@example.com", ((TicklerConfigurationBean) ServiceManager.instance().readBean(6013, (short) 150)).getSupervisorEmail());
	}

	@Test
	public void savesTheMenuItemsTickedInAFieldProfile() throws Exception {
		PropertiesViewer viewer = open(plant(), (short) 63, 5010);
		final NewCheckTree tree = find(viewer.getEditor("profile").getComponentEditor(), NewCheckTree.class);
		onEdt(new Runnable() {
			public void run() {
				Object root = tree.getModel().getRoot();
				// The renderer of the root is expected to show an empty label.
				assertEquals("", ((JCheckBox) tree.getCellRenderer().getTreeCellRendererComponent(tree, root, false, true, false, 0, false)).getText());
				for (int row = 0; row < tree.getRowCount(); row++) {
					if ("Check in".equals(tree.getPathForRow(row).getLastPathComponent().toString())) {
						Rectangle bounds = tree.getRowBounds(row);
						// The press is 5 pixels from the row's left edge, at half its height; the
						// assertion below expects this to tick "Check in".
						tree.dispatchEvent(new MouseEvent(tree, MouseEvent.MOUSE_PRESSED, System.currentTimeMillis(), 0, bounds.x + 5,
								bounds.y + bounds.height / 2, 1, false));
					}
				}
			}
		});
		save(viewer);
		// Bit 1 of the saved profile is expected to be set by that tick.
		assertTrue(((ExtFieldProfileBean) ServiceManager.instance().readBean(5010, (short) 63)).getProfile().getProfile().get(1));
	}

	@Test
	public void aTicklerCreatedInTheConfigurationTabReopensUnchanged() throws Exception {
		TicklerListPane pane = GuiTestSupport.showSearchPanel("Configuration", TicklerListPane.class, "Ticklers");
		GuiTestSupport.click(GuiTestSupport.button(pane, "Create"));
		// A tickler not yet saved is shown with id 0.
		PropertiesViewer viewer = viewer((short) 150, 0);
		type(viewer, "name", "Fire drill");
		type(viewer, "expiryName", "fire drill");
		save(viewer);
		final int id = viewer.getBeanId();
		onEdt(new Runnable() {
			public void run() {
				((PropertiesViewerApplication) ApplicationManager.getByName("axs.gui.apps.configuration.ConfigurationApplication")).closeViewer();
			}
		});
		final SearchList list = pane.getResultList();
		// A one-element array lets the anonymous class store the index it finds; -1 means not
		// found yet.
		final int[] index = { -1 };
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				for (int i = 0; i < list.getModel().getSize(); i++) {
					if (((BaseDescriptor) list.getModel().getElementAt(i)).getId() == id) {
						index[0] = i;
					}
				}
				// Waits until the new tickler is listed and its cell is laid out, because clicking
				// a cell with no bounds would miss.
				return index[0] >= 0 && list.getCellBounds(index[0], index[0]) != null;
			}
		});
		clickResult(list, index[0], 1);
		viewer = viewer((short) 150, id);
		// Reopening a tickler just saved must show no pending changes.
		assertFalse(viewer.hasChanges());
	}

	/**
	 * Selecting the parent node first makes open build the viewer again from the saved bean.
	 */
	private static PropertiesViewer reopen(final TreeApplication application, final short type, final int id) throws Exception {
		onEdt(new Runnable() {
			public void run() {
				application.selectNode((AxsTreeNode) application.searchNode(type, id).getParent());
			}
		});
		return open(application, type, id);
	}

	/**
	 * Waits until the list is showing, has exactly the given number of entries and has its first
	 * cell laid out; then opens the first entry.
	 */
	private static PropertiesViewer openResult(final SearchList list, final int size, short type, int id) throws Exception {
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return list.isShowing() && list.getModel().getSize() == size && list.getCellBounds(0, 0) != null;
			}
		});
		clickResult(list, 0, 1);
		return viewer(type, id);
	}
}
