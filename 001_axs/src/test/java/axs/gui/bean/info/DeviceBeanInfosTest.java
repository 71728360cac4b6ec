package axs.gui.bean.info;

import static axs.gui.GuiTestSupport.*;
import static org.junit.Assert.assertEquals;

import axs.gui.components.varied.NumericTextField;
import axs.gui.components.viewers.PropertiesViewer;
import axs.gui.managers.ServiceManager;
import axs.object.beans.FunctionKey;
import axs.object.beans.TraxValue;
import axs.util.TraxTimeType;
import axs.wsm.beans.BeanUtils;
import axs.wsm.beans.ExtLegacyDeviceBean;
import axs.wsm.beans.ExtTraxDeviceBean;

import java.awt.Component;

import javax.swing.JComboBox;
import javax.swing.JTable;
import javax.swing.JTextField;

import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TestRule;

/**
 * A device of each bean info of the Trax family, the legacy terminals, the online locks and the plate readers, added
 * under the field manager through the plant tree's Add popup, keeps a changed value after it is saved and opened again.
 */
public class DeviceBeanInfosTest {

	@ClassRule
	public static final TestRule SERVER = loggedInServer("");

	private static int added;

	@BeforeClass
	public static void waitForTheTrees() throws Exception {
		waitForNode(plant(), (short) 3, 100);
	}

	@Test
	public void traxKeepsItsGroup() throws Exception {
		assertEquals("North", addAndReopen((short) 111, "group", "North"));
	}

	@Test
	public void traxTakesATimePropertyThroughItsMask() throws Exception {
		addAndReopen((short) 111, "group", "North");
		ExtTraxDeviceBean trax = (ExtTraxDeviceBean) ServiceManager.instance().readBean(added, (short) 111);
		trax.setProperties(new TraxValue[] { new TraxValue("50", "Opening time", new TraxTimeType("08:30", 5, false)) });
		ServiceManager.instance().writeBean(trax);
		open(plant(), (short) 3, 100);
		final JTable table = find(open(plant(), (short) 111, added).getEditor("properties").getComponentEditor(), JTable.class);
		final String[] typed = new String[1];
		onEdt(new Runnable() {
			public void run() {
				table.editCellAt(0, 2);
				JTextField field = (JTextField) table.getEditorComponent();
				field.setCaretPosition(0);
				field.replaceSelection("1");
				typed[0] = field.getText();
			}
		});
		assertEquals("18:30", typed[0]);
	}

	@Test
	public void legacyTerminalKeepsItsLocation() throws Exception {
		assertEquals("Main entrance", addAndReopen((short) 92, "location", "Main entrance"));
	}

	@Test
	public void legacyTerminalSavesNoActionForTheKeysWithoutAFunction() throws Exception {
		assertEquals("Enquiry", addAndReopen((short) 92, "functionKeys", "Enquiry"));
		FunctionKey[] keys = ((ExtLegacyDeviceBean) ServiceManager.instance().readBean(added, (short) 92)).getFunctionKeys();
		assertEquals(1, keys[0].getFunctionId());
		assertEquals(0, keys[1].getFunctionType());
		assertEquals(0, keys[1].getFunctionId());
	}

	@Test
	public void lockOnlineKeepsItsDirection() throws Exception {
		assertEquals("Exit only", addAndReopen((short) 165, "swipeConversion", "Exit only"));
	}

	@Test
	public void superTraxLiteKeepsItsSecondaryCardFormat() throws Exception {
		assertEquals("Mifare 8 digits", addAndReopen((short) 152, "secondaryReaderSettings", "Mifare 8 digits"));
	}

	@Test
	public void seleaPlateReaderKeepsItsModel() throws Exception {
		assertEquals("TARGA 805", addAndReopen((short) 258, "plateReaderType", "TARGA 805"));
	}

	private static String addAndReopen(final short type, final String property, final String value) throws Exception {
		click(popupItem(plant(), plant().searchNode((short) 3, 100), "add." + BeanUtils.typeToString(type)));
		final PropertiesViewer viewer = waitForNewViewer(plant());
		assertEquals(type, viewer.getBeanType());
		onEdt(new Runnable() {
			public void run() {
				find(viewer.getEditor("name").getComponentEditor(), JTextField.class).setText("Device " + type);
				if (viewer.getEditor("linkSettings") != null) {
					for (JTextField field : findAll(viewer.getEditor("linkSettings").getComponentEditor(), JTextField.class)) {
						field.setText(field instanceof NumericTextField ? "5" : "10.0.0." + type);
					}
				}
				JComboBox combo = find(viewer.getEditor(property).getComponentEditor(), JComboBox.class);
				for (int i = 0; combo != null && i < combo.getItemCount(); i++) {
					if (value.equals(combo.getItemAt(i).toString())) {
						combo.setSelectedIndex(i);
					}
				}
				if (combo == null) {
					find(viewer.getEditor(property).getComponentEditor(), JTextField.class).setText(value);
				}
			}
		});
		save(viewer);
		final int id = viewer.getBeanId();
		added = id;
		open(plant(), (short) 3, 100);
		Component editor = open(plant(), type, id).getEditor(property).getComponentEditor();
		JComboBox combo = find(editor, JComboBox.class);
		return combo != null ? combo.getSelectedItem().toString() : find(editor, JTextField.class).getText();
	}
}
