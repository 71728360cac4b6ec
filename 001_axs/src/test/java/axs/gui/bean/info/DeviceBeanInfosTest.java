package axs.gui.bean.info;

import static axs.gui.GuiTestSupport.*;
import static org.junit.Assert.assertEquals;

import axs.gui.components.varied.NumericTextField;
import axs.gui.components.viewers.PropertiesViewer;
import axs.wsm.beans.BeanUtils;

import java.awt.Component;

import javax.swing.JComboBox;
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

	/**
	 * Every test adds its device under node (3, 100), so the class waits once for that node before
	 * any test clicks its popup.
	 */
	@BeforeClass
	public static void waitForTheTrees() throws Exception {
		waitForNode(plant(), (short) 3, 100);
	}

	@Test
	public void traxKeepsItsGroup() throws Exception {
		assertEquals("North", addAndReopen((short) 111, "group", "North"));
	}

	@Test
	public void legacyTerminalKeepsItsLocation() throws Exception {
		assertEquals("Main entrance", addAndReopen((short) 92, "location", "Main entrance"));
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
		// The popup key is "add." followed by BeanUtils.typeToString(type), so if the type string
		// differs from the popup's key, no item is found.
		click(popupItem(plant(), plant().searchNode((short) 3, 100), "add." + BeanUtils.typeToString(type)));
		final PropertiesViewer viewer = waitForNewViewer(plant());
		// Checks that the popup opened a viewer of the requested type and not some other new
		// viewer.
		assertEquals(type, viewer.getBeanType());
		onEdt(new Runnable() {
			public void run() {
				// Each device is named after its type, for example "Device 111", so the name is
				// filled in even though the test never checks it.
				find(viewer.getEditor("name").getComponentEditor(), JTextField.class).setText("Device " + type);
				// Only viewers that have a linkSettings row get link values: numeric fields get 5,
				// and text fields get an address ending in the type, for example 10.0.0.111.
				if (viewer.getEditor("linkSettings") != null) {
					for (JTextField field : findAll(viewer.getEditor("linkSettings").getComponentEditor(), JTextField.class)) {
						field.setText(field instanceof NumericTextField ? "5" : "10.0.0." + type);
					}
				}
				// A combo item is matched by its toString text. If no item matches, the selection
				// is left as it was and the final assertion fails.
				JComboBox combo = find(viewer.getEditor(property).getComponentEditor(), JComboBox.class);
				for (int i = 0; combo != null && i < combo.getItemCount(); i++) {
					if (value.equals(combo.getItemAt(i).toString())) {
						combo.setSelectedIndex(i);
					}
				}
				// The text field is used only when the property's editor holds no combo.
				if (combo == null) {
					find(viewer.getEditor(property).getComponentEditor(), JTextField.class).setText(value);
				}
			}
		});
		save(viewer);
		// The id is read after saving and used to find the same device again in the tree.
		final int id = viewer.getBeanId();
		// Opening the parent first takes the viewer away from the device, so the next open builds
		// it again from the saved data.
		open(plant(), (short) 3, 100);
		Component editor = open(plant(), type, id).getEditor(property).getComponentEditor();
		JComboBox combo = find(editor, JComboBox.class);
		// The value is read back from the same kind of component it was written to.
		return combo != null ? combo.getSelectedItem().toString() : find(editor, JTextField.class).getText();
	}
}
