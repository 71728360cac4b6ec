package axs.gui.bean.info;

import static axs.gui.GuiTestSupport.find;
import static axs.gui.GuiTestSupport.findAll;
import static axs.gui.GuiTestSupport.onEdt;
import static axs.gui.GuiTestSupport.texts;
import static axs.gui.GuiTestSupport.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import axs.gui.GuiTestSupport;
import axs.gui.apps.PropertiesViewerApplication;
import axs.gui.apps.TreeApplication;
import axs.gui.apps.configuration.TransitMultiFlowSearchPanel;
import axs.gui.apps.urm.search.TicklerListPane;
import axs.gui.apps.tree.AxsTreeNode;
import axs.gui.components.ApplicationsPanel;
import axs.gui.components.panels.TableListPanel;
import axs.gui.components.viewers.PropertiesViewer;
import axs.gui.managers.ApplicationManager;
import axs.gui.managers.GuiManager;
import axs.gui.managers.ServiceManager;
import axs.gui.search.SearchList;
import axs.util.MathUtils;
import axs.wsm.beans.TicklerConfigurationBean;
import axs.wsm.beans.TimeModelDefinition;
import axs.wsm.descriptor.BaseDescriptor;
import axs.wsm.server.StandInServer;

import java.awt.Rectangle;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.util.Arrays;
import java.util.concurrent.Callable;

import javax.swing.AbstractButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JTextField;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Card formats, card ranges, summaries, field profiles, graphic configurations, transit multi-flows, ticklers, time periods and
 * time models open in their viewers with the rows of their editors, and a value changed there is saved and shown again when reopened.
 */
public class LogicAndHmiBeanInfosTest {

	private static StandInServer server;

	@BeforeClass
	public static void startAndLogIn() throws Exception {
		server = GuiTestSupport.startServer();
		GuiTestSupport.startAndLogIn("admin", "admin");
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return tree("Src").searchNode((short) 129, 5040) != null && tree("Lcc").searchNode((short) 31, 6011) != null;
			}
		});
	}

	@AfterClass
	public static void stopServer() throws Exception {
		server.stop();
	}

	@Test
	public void savesTheRowsOfThePlantAndLogicObjects() throws Exception {
		PropertiesViewer viewer = open(tree("Lcc"), (short) 31, 6011);
		type(viewer, "endCardCode", "0000000001500");
		save(viewer);
		assertEquals("0000000001500", reopen(tree("Lcc"), (short) 31, 6011).getEditor("endCardCode").getValue());

		viewer = open(tree("Src"), (short) 14, 6010);
		select(viewer, "cardEditionCiphers", Byte.valueOf((byte) 1));
		save(viewer);
		assertEquals(Byte.valueOf((byte) 1), reopen(tree("Src"), (short) 14, 6010).getEditor("cardEditionCiphers").getValue());

		viewer = open(tree("Src"), (short) 126, 5020);
		int[] summarized = (int[]) viewer.getEditor("summarizedObjects").getValue();
		Arrays.sort(summarized);
		assertArrayEquals(new int[] { 101, 102 }, summarized);
		select(viewer, "depthLevel", 1);
		save(viewer);
		assertEquals(1, ((Number) reopen(tree("Src"), (short) 126, 5020).getEditor("depthLevel").getValue()).intValue());

		viewer = open(tree("Src"), (short) 63, 5010);
		select(viewer, "functionKeys", "Balance");
		save(viewer);
		assertEquals(5002, ((int[]) reopen(tree("Src"), (short) 63, 5010).getEditor("functionKeys").getValue())[0]);

		final PropertiesViewer graphic = open(tree("Src"), (short) 129, 5040);
		onEdt(new Runnable() {
			public void run() {
				for (JTextField field : findAll(graphic.getEditor("graphicSettings").getComponentEditor(), JTextField.class)) {
					if ("Welcome".equals(field.getText())) {
						field.setText("Good morning");
					}
				}
			}
		});
		save(graphic);
		assertTrue(texts(reopen(tree("Src"), (short) 129, 5040).getEditor("graphicSettings").getComponentEditor()).contains("Good morning\n"));
	}

	@Test
	public void savesTheTimePeriodsAndTimeModelsOfTheLogicTree() throws Exception {
		PropertiesViewer viewer = open(tree("Lcc"), (short) 44, 6020);
		type(viewer, "endTime", "17:30");
		save(viewer);
		assertEquals(MathUtils.getShort((byte) 17, (byte) 30), reopen(tree("Lcc"), (short) 44, 6020).getEditor("endTime").getValue());

		final PropertiesViewer model = open(tree("Lcc"), (short) 43, 6021);
		onEdt(new Runnable() {
			public void run() {
				((TableListPanel) model.getEditor("definitions").getComponentEditor()).getTable().setValueAt(Boolean.TRUE, 0, 5);
			}
		});
		save(model);
		assertTrue(((TimeModelDefinition[]) reopen(tree("Lcc"), (short) 43, 6021).getEditor("definitions").getValue())[0].isSaturday());
	}

	@Test
	public void savesTheFlowOfATransitMultiFlowFromTheConfigurationTab() throws Exception {
		final ApplicationsPanel applications = find(GuiManager.getFrame(), ApplicationsPanel.class);
		onEdt(new Runnable() {
			public void run() {
				applications.setSelectedIndex(applications.indexOfTab("Configuration"));
			}
		});
		GuiTestSupport.click("Transit multi-flows");
		final SearchList list = find(GuiManager.getFrame(), TransitMultiFlowSearchPanel.class).getResultList();
		PropertiesViewer viewer = openResult(list, 1, (short) 257, 5050);
		select(viewer, "flowType", 2);
		save(viewer);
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
		PropertiesViewer viewer = openResult(list, 2, (short) 150, 6013);
		assertFalse(button(viewer, "Save").isEnabled());
		final JCheckBox templates = find(viewer.getEditor("modelMailEnable").getComponentEditor(), JCheckBox.class);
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
		assertEquals("hr@example.com", ((TicklerConfigurationBean) ServiceManager.instance().readBean(6013, (short) 150)).getSupervisorEmail());
	}

	private static TreeApplication tree(String name) {
		return (TreeApplication) ApplicationManager.getByName("axs.gui.apps.tree." + name + "Application");
	}

	private static PropertiesViewer open(final TreeApplication application, final short type, final int id) throws Exception {
		onEdt(new Runnable() {
			public void run() {
				application.selectNode(application.searchNode(type, id));
			}
		});
		return waitForViewer(application, type, id);
	}

	private static PropertiesViewer reopen(final TreeApplication application, final short type, final int id) throws Exception {
		onEdt(new Runnable() {
			public void run() {
				application.selectNode((AxsTreeNode) application.searchNode(type, id).getParent());
			}
		});
		return open(application, type, id);
	}

	private static PropertiesViewer openResult(final SearchList list, final int size, short type, int id) throws Exception {
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return list.isShowing() && list.getModel().getSize() == size && list.getCellBounds(0, 0) != null;
			}
		});
		onEdt(new Runnable() {
			public void run() {
				Rectangle cell = list.getCellBounds(0, 0);
				list.dispatchEvent(new MouseEvent(list, MouseEvent.MOUSE_CLICKED, System.currentTimeMillis(), InputEvent.BUTTON1_DOWN_MASK,
						cell.x + 5, cell.y + 5, 1, false, MouseEvent.BUTTON1));
			}
		});
		return waitForViewer((PropertiesViewerApplication) ApplicationManager.getByName("axs.gui.apps.configuration.ConfigurationApplication"),
				type, id);
	}

	private static PropertiesViewer waitForViewer(final PropertiesViewerApplication application, final short type, final int id) throws Exception {
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				PropertiesViewer viewer = application.getViewer();
				return viewer != null && viewer.getBeanId() == id && viewer.getBeanType() == type && viewer.isBuilt();
			}
		});
		return application.getViewer();
	}

	private static void select(final PropertiesViewer viewer, final String property, final Object item) throws Exception {
		onEdt(new Runnable() {
			public void run() {
				JComboBox combo = find(viewer.getEditor(property).getComponentEditor(), JComboBox.class);
				if (item instanceof Integer) {
					combo.setSelectedIndex(((Integer) item).intValue());
				} else if (item instanceof String) {
					for (int i = 0; i < combo.getItemCount(); i++) {
						if (combo.getItemAt(i) instanceof BaseDescriptor && item.equals(((BaseDescriptor) combo.getItemAt(i)).getName())) {
							combo.setSelectedIndex(i);
						}
					}
				} else {
					combo.setSelectedItem(item);
				}
			}
		});
	}

	private static void type(final PropertiesViewer viewer, final String property, final String text) throws Exception {
		onEdt(new Runnable() {
			public void run() {
				find(viewer.getEditor(property).getComponentEditor(), JTextField.class).setText(text);
			}
		});
	}

	private static void save(final PropertiesViewer viewer) throws Exception {
		final AbstractButton save = button(viewer, "Save");
		onEdt(new Runnable() {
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

	private static AbstractButton button(PropertiesViewer viewer, String text) {
		for (AbstractButton button : findAll(viewer.getComponent(), AbstractButton.class)) {
			if (text.equals(button.getText())) {
				return button;
			}
		}
		return null;
	}
}
