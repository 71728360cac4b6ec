package axs.gui.components.viewers;

import static axs.gui.GuiTestSupport.find;
import static axs.gui.GuiTestSupport.onEdt;
import static axs.gui.GuiTestSupport.open;
import static axs.gui.GuiTestSupport.plant;
import static axs.gui.GuiTestSupport.save;
import static axs.gui.GuiTestSupport.select;
import static axs.gui.GuiTestSupport.text;
import static axs.gui.GuiTestSupport.type;
import static axs.gui.GuiTestSupport.waitFor;
import static axs.gui.GuiTestSupport.waitForNode;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import axs.gui.GuiTestSupport;
import axs.gui.managers.ServiceManager;
import axs.wsm.beans.ExtKeyWatcherDeviceBean;
import axs.wsm.descriptor.BaseDescriptor;

import java.util.concurrent.Callable;

import javax.swing.JComboBox;

import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TestRule;

/**
 * The controllable camera and the zone counter open from the plant tree, a key from its cabinet's
 * viewer, each with the rows of its editors, and a changed value stands after reopening.
 */
public class VideoAndKeyBeanInfosTest {

	@ClassRule
	public static final TestRule SERVER = GuiTestSupport.loggedInServer("");

	@BeforeClass
	public static void waitForTheTrees() throws Exception {
		// The tests open (192, 115), so the plant tree must have loaded it first.
		waitForNode(plant(), (short) 192, 115);
	}

	@Test
	public void aControllableCameraAndAZoneCounterOpenAndKeepAChangedValue() throws Exception {
		PropertiesViewer camera = open(plant(), (short) 178, 114);
		type(camera, "description", "Gate camera");
		save(camera);
		assertEquals("Gate camera", text(open(plant(), (short) 178, 114), "description"));

		PropertiesViewer counter = open(plant(), (short) 192, 115);
		// summaryId is hidden until counterType 5 is chosen. After that, summaryId shows and
		// zoneId is hidden.
		assertFalse(counter.getEditor("summaryId").isVisible());
		select(counter, "counterType", 5);
		assertTrue(counter.getEditor("summaryId").isVisible());
		assertFalse(counter.getEditor("zoneId").isVisible());
		save(counter);
		counter = open(plant(), (short) 192, 115);
		// After reopening, counterType 5 shows as "Type summary" and summaryId stays visible.
		assertEquals("Type summary", find(counter.getEditor("counterType").getComponentEditor(), JComboBox.class).getSelectedItem().toString());
		assertTrue(counter.getEditor("summaryId").isVisible());
	}

	@Test
	public void aKeyOpensFromItsCabinetAndKeepsItsExtraName() throws Exception {
		PropertiesViewer key = openKey();
		assertEquals("Store room", text(key, "name"));
		type(key, "extraName", "Shelf 2");
		save(key);
		assertEquals("Shelf 2", text(openKey(), "extraName"));
	}

	private static PropertiesViewer openKey() throws Exception {
		final KeywatcherKeyViewer[] cabinet = new KeywatcherKeyViewer[1];
		// Uses the first key descriptor read. With no keys, next() throws NoSuchElementException.
		final BaseDescriptor key = (BaseDescriptor) ServiceManager.instance().readDescriptor((short) 107).iterator().next();
		final ExtKeyWatcherDeviceBean device = (ExtKeyWatcherDeviceBean) ServiceManager.instance().readBean(5600, (short) 103);
		onEdt(new Runnable() {
			public void run() {
				// The cabinet viewer is built on the EDT from device 5600 before the key is opened
				// in it.
				cabinet[0] = new KeywatcherKeyViewer(device);
				cabinet[0].build();
				cabinet[0].openViewer(key);
			}
		});
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				// Waits until the key viewer exists and is built before it is returned.
				return cabinet[0].getViewer() != null && cabinet[0].getViewer().isBuilt();
			}
		});
		return cabinet[0].getViewer();
	}
}
