package axs.gui.bean.info;

import static axs.gui.GuiTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import axs.gui.apps.PropertiesViewerApplication;
import axs.gui.apps.TreeApplication;
import axs.gui.apps.tree.AxsTreeNode;
import axs.gui.components.menus.AxsPopupMenu;
import axs.gui.components.varied.NumericTextField;
import axs.gui.components.viewers.PropertiesViewer;
import axs.gui.managers.ApplicationManager;
import axs.wsm.beans.BeanUtils;
import axs.wsm.server.StandInServer;

import java.awt.Component;
import java.awt.Container;
import java.util.concurrent.Callable;

import javax.swing.AbstractButton;
import javax.swing.JComboBox;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * A device of each bean info of the Trax family, the legacy terminals, the online locks and the plate readers, added
 * under the field manager through the plant tree's Add popup, keeps a changed value after it is saved and opened again.
 */
public class DeviceBeanInfosTest {

	private static StandInServer server;

	@BeforeClass
	public static void start() throws Exception {
		server = startServer();
		startAndLogIn("admin", "admin");
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return plant() != null && plant().searchNode((short) 3, 100) != null;
			}
		});
	}

	@AfterClass
	public static void stop() throws Exception {
		server.stop();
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
		final JMenuItem[] add = new JMenuItem[1];
		onEdt(new Runnable() {
			public void run() {
				add[0] = item(new AxsPopupMenu(plant(), plant().searchNode((short) 3, 100)), "add." + BeanUtils.typeToString(type));
			}
		});
		assertNotNull(add[0]);
		click(add[0]);
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return viewer() != null && viewer().isFresh() && viewer().isBuilt() && viewer().getBeanType() == type;
			}
		});
		final PropertiesViewer viewer = viewer();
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
		click(button(viewer.getComponent(), "Save"));
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return !viewer.isFresh() && !viewer.isUnsaved() && plant().searchNode(type, viewer.getBeanId()) != null;
			}
		});
		final int id = viewer.getBeanId();
		open((short) 3, 100);
		open(type, id);
		Component editor = viewer().getEditor(property).getComponentEditor();
		JComboBox combo = find(editor, JComboBox.class);
		return combo != null ? combo.getSelectedItem().toString() : find(editor, JTextField.class).getText();
	}

	private static void open(final short type, final int id) throws Exception {
		onEdt(new Runnable() {
			public void run() {
				plant().selectNode(plant().searchNode(type, id));
			}
		});
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return viewer() != null && viewer().getBeanId() == id && viewer().getBeanType() == type && viewer().isBuilt();
			}
		});
	}

	private static TreeApplication plant() {
		return (TreeApplication) ApplicationManager.getByName("axs.gui.apps.tree.SrcApplication");
	}

	private static PropertiesViewer viewer() {
		return ((PropertiesViewerApplication) plant()).getViewer();
	}

	private static JMenuItem item(Component component, String command) {
		if (component instanceof JMenuItem && command.equals(((JMenuItem) component).getActionCommand())) {
			return (JMenuItem) component;
		}
		Component[] children = component instanceof JMenu ? ((JMenu) component).getMenuComponents()
			: component instanceof Container ? ((Container) component).getComponents() : new Component[0];
		for (Component child : children) {
			JMenuItem found = item(child, command);
			if (found != null) {
				return found;
			}
		}
		return null;
	}

	private static AbstractButton button(Component root, String text) {
		for (AbstractButton button : findAll(root, AbstractButton.class)) {
			if (text.equals(button.getText())) {
				return button;
			}
		}
		return null;
	}

	private static void click(final AbstractButton button) {
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				button.doClick();
			}
		});
	}
}
