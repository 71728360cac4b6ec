package axs.gui.bean.info;

import static axs.gui.GuiTestSupport.find;
import static axs.gui.GuiTestSupport.onEdt;
import static axs.gui.GuiTestSupport.open;
import static axs.gui.GuiTestSupport.plant;
import static axs.gui.GuiTestSupport.save;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import axs.gui.GuiTestSupport;
import axs.gui.apps.TreeApplication;
import axs.gui.components.viewers.PropertiesViewer;
import axs.gui.managers.ServiceManager;
import axs.wsm.beans.ExtXioTerminalBean;

import javax.swing.JCheckBox;
import javax.swing.JSpinner;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TestRule;

/**
 * Devices of several types, opened from the plant tree, keep a property changed in their panels
 * after saving, refreshing and reopening.
 */
public class FieldDeviceBeanInfosTest {

	@ClassRule
	public static final TestRule SERVER = GuiTestSupport.loggedInServer("");

	@Test
	public void devicesOpenFromTheTreesAndKeepASavedProperty() throws Exception {
		// Each expected value has the editor's own value type: Integer for port, Byte for
		// gateNumber and address, Boolean for check boxes. An Integer 3 does not equal a Byte 3. A
		// null number clicks the check box, so TRUE expects a seeded false and FALSE expects a
		// seeded true.
		assertEquals(Integer.valueOf(5000), saveAndReopen((short) 131, 2601, "gateSettings", "port", 5000));
		assertEquals(Boolean.TRUE, saveAndReopen((short) 214, 2602, "terminalSettings", "sendAccessControlTables", null));
		assertEquals(Byte.valueOf((byte) 3), saveAndReopen((short) 215, 2603, "gateSettings", "gateNumber", 3));
		assertEquals(Byte.valueOf((byte) 4), saveAndReopen((short) 216, 2604, "primaryReaderSettings", "address", 4));
		assertEquals(Boolean.FALSE, saveAndReopen((short) 10, 101, "linkSettings", "enabled", null));
	}

	@Test
	public void aXioTerminalKeepsTheTerminalSettingsThatItsPanelDoesNotShow() throws Exception {
		// onLineGate is written through the service, not the panel. The panel save below must keep
		// it while it stores the spinner value 2 as onLineRingsOk.
		ExtXioTerminalBean terminal = (ExtXioTerminalBean) ServiceManager.instance().readBean(2604, (short) 216);
		terminal.getTerminalSettings().setOnLineGate(true);
		ServiceManager.instance().writeBean(terminal);
		saveAndReopen((short) 216, 2604, "terminalSettings", "terminalSettings", 2);
		terminal = (ExtXioTerminalBean) ServiceManager.instance().readBean(2604, (short) 216);
		assertEquals(2, terminal.getTerminalSettings().getOnLineRingsOk());
		assertTrue(terminal.getTerminalSettings().isOnLineGate());
	}

	/**
	 * Opens the device from the plant tree, checks that its panel lists the row given, sets the property
	 * (a spinner to the number given, or clicks its check box) and saves; returns the value read after reopening it.
	 */
	private static Object saveAndReopen(final short type, final int id, String row, final String property, final Integer number)
		throws Exception {
		final TreeApplication application = plant();
		final PropertiesViewer viewer = open(application, type, id);
		// The row name is the failure message, so a missing row is named in the report.
		assertNotNull(row, viewer.getEditor(row));
		onEdt(new Runnable() {
			public void run() {
				if (number != null) {
					find(viewer.getEditor(property).getComponentEditor(), JSpinner.class).setValue(number);
				} else {
					find(viewer.getEditor(property).getComponentEditor(), JCheckBox.class).doClick();
				}
			}
		});
		save(viewer);
		// The tree is refreshed on the EDT before reopening, so the value read comes from a viewer
		// built after the refresh and not from the one that was edited.
		onEdt(new Runnable() {
			public void run() {
				application.refresh();
			}
		});
		return open(application, type, id).getEditor(property).getValue();
	}
}
