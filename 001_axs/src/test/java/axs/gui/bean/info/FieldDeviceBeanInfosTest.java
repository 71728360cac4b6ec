package axs.gui.bean.info;

import static axs.gui.GuiTestSupport.find;
import static axs.gui.GuiTestSupport.onEdt;
import static axs.gui.GuiTestSupport.startAndLogIn;
import static axs.gui.GuiTestSupport.startServer;
import static axs.gui.GuiTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import axs.gui.GuiTestSupport;
import axs.gui.apps.PropertiesViewerApplication;
import axs.gui.apps.TreeApplication;
import axs.gui.components.viewers.PropertiesViewer;
import axs.gui.managers.ApplicationManager;
import axs.wsm.server.StandInServer;

import java.util.concurrent.Callable;

import javax.swing.AbstractButton;
import javax.swing.JCheckBox;
import javax.swing.JSpinner;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

public class FieldDeviceBeanInfosTest {

	private static StandInServer server;

	@BeforeClass
	public static void start() throws Exception {
		server = startServer();
		startAndLogIn("admin", "admin");
	}

	@AfterClass
	public static void stop() throws Exception {
		server.stop();
	}

	@Test
	public void devicesOpenFromTheTreesAndKeepASavedProperty() throws Exception {
		assertEquals(Integer.valueOf(5000), saveAndReopen((short) 131, 2601, "gateSettings", "port", 5000));
		assertEquals(Boolean.TRUE, saveAndReopen((short) 214, 2602, "terminalSettings", "sendAccessControlTables", null));
		assertEquals(Byte.valueOf((byte) 3), saveAndReopen((short) 215, 2603, "gateSettings", "gateNumber", 3));
		assertEquals(Byte.valueOf((byte) 4), saveAndReopen((short) 216, 2604, "primaryReaderSettings", "address", 4));
		assertEquals(Boolean.FALSE, saveAndReopen((short) 10, 101, "linkSettings", "enabled", null));
	}

	/**
	 * Opens the device from the plant tree, checks that its panel lists the row given, sets the property
	 * (a spinner to the number given, or clicks its check box) and saves; returns the value read after reopening it.
	 */
	private static Object saveAndReopen(final short type, final int id, String row, final String property, final Integer number)
		throws Exception {
		final TreeApplication application = (TreeApplication) ApplicationManager.getByName("axs.gui.apps.tree.SrcApplication");
		final PropertiesViewer viewer = open(application, type, id);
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
		final AbstractButton save = GuiTestSupport.click("Save");
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return !viewer.isUnsaved() && !save.isEnabled();
			}
		});
		onEdt(new Runnable() {
			public void run() {
				application.refresh();
			}
		});
		return open(application, type, id).getEditor(property).getValue();
	}

	private static PropertiesViewer open(final TreeApplication application, final short type, final int id) throws Exception {
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return application.searchNode(type, id) != null;
			}
		});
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
}
