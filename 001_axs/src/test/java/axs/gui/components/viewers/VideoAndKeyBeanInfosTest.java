package axs.gui.components.viewers;

import static axs.gui.GuiTestSupport.find;
import static axs.gui.GuiTestSupport.findAll;
import static axs.gui.GuiTestSupport.onEdt;
import static axs.gui.GuiTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import axs.gui.GuiTestSupport;
import axs.gui.apps.PropertiesViewerApplication;
import axs.gui.apps.TreeApplication;
import axs.gui.managers.ApplicationManager;
import axs.gui.managers.ServiceManager;
import axs.wsm.beans.ExtKeyWatcherDeviceBean;
import axs.wsm.descriptor.BaseDescriptor;
import axs.wsm.server.StandInServer;

import java.util.concurrent.Callable;

import javax.swing.AbstractButton;
import javax.swing.JComboBox;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The controllable camera and the zone counter open from the plant tree, a key from its cabinet's
 * viewer, each with the rows of its editors, and a changed value stands after reopening.
 */
public class VideoAndKeyBeanInfosTest {

	private static StandInServer server;

	@BeforeClass
	public static void startAndLogIn() throws Exception {
		server = GuiTestSupport.startServer();
		GuiTestSupport.startAndLogIn("admin", "admin");
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return plant() != null && plant().searchNode((short) 192, 115) != null;
			}
		});
	}

	@AfterClass
	public static void stopServer() throws Exception {
		server.stop();
	}

	@Test
	public void aControllableCameraAndAZoneCounterOpenAndKeepAChangedValue() throws Exception {
		PropertiesViewer camera = open((short) 178, 114);
		type(camera, "description", "Gate camera");
		save(camera);
		assertEquals("Gate camera", text(open((short) 178, 114), "description"));

		PropertiesViewer counter = open((short) 192, 115);
		assertFalse(counter.getEditor("summaryId").isVisible());
		select(counter, "counterType", 5);
		assertTrue(counter.getEditor("summaryId").isVisible());
		assertFalse(counter.getEditor("zoneId").isVisible());
		save(counter);
		counter = open((short) 192, 115);
		assertEquals("Type summary", combo(counter, "counterType").getSelectedItem().toString());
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

	private static TreeApplication plant() {
		return (TreeApplication) ApplicationManager.getByName("axs.gui.apps.tree.SrcApplication");
	}

	private static PropertiesViewer open(final short type, final int id) throws Exception {
		onEdt(new Runnable() {
			public void run() {
				plant().selectNode(plant().searchNode(type, id));
			}
		});
		return waitForViewer(new Callable<PropertiesViewer>() {
			public PropertiesViewer call() {
				PropertiesViewer viewer = ((PropertiesViewerApplication) plant()).getViewer();
				return viewer != null && viewer.getBeanId() == id && viewer.getBeanType() == type ? viewer : null;
			}
		});
	}

	private static PropertiesViewer openKey() throws Exception {
		final KeywatcherKeyViewer[] cabinet = new KeywatcherKeyViewer[1];
		final BaseDescriptor key = (BaseDescriptor) ServiceManager.instance().readDescriptor((short) 107).iterator().next();
		final ExtKeyWatcherDeviceBean device = (ExtKeyWatcherDeviceBean) ServiceManager.instance().readBean(5600, (short) 103);
		onEdt(new Runnable() {
			public void run() {
				cabinet[0] = new KeywatcherKeyViewer(device);
				cabinet[0].build();
				cabinet[0].openViewer(key);
			}
		});
		return waitForViewer(new Callable<PropertiesViewer>() {
			public PropertiesViewer call() {
				return cabinet[0].getViewer();
			}
		});
	}

	private static PropertiesViewer waitForViewer(final Callable<PropertiesViewer> viewer) throws Exception {
		waitFor(new Callable<Boolean>() {
			public Boolean call() throws Exception {
				return viewer.call() != null && viewer.call().isBuilt();
			}
		});
		return viewer.call();
	}

	private static String text(PropertiesViewer viewer, String property) {
		return find(viewer.getEditor(property).getComponentEditor(), JTextField.class).getText();
	}

	private static JComboBox combo(PropertiesViewer viewer, String property) {
		return find(viewer.getEditor(property).getComponentEditor(), JComboBox.class);
	}

	private static void type(final PropertiesViewer viewer, final String property, final String text) throws Exception {
		onEdt(new Runnable() {
			public void run() {
				find(viewer.getEditor(property).getComponentEditor(), JTextField.class).setText(text);
			}
		});
	}

	private static void select(final PropertiesViewer viewer, final String property, final int index) throws Exception {
		onEdt(new Runnable() {
			public void run() {
				combo(viewer, property).setSelectedIndex(index);
			}
		});
	}

	private static void save(final PropertiesViewer viewer) throws Exception {
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				for (AbstractButton button : findAll(viewer.getComponent(), AbstractButton.class)) {
					if ("Save".equals(button.getText())) {
						button.doClick();
					}
				}
			}
		});
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return !viewer.isFresh() && !viewer.isUnsaved();
			}
		});
	}
}
