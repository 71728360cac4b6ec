package axs.gui.apps.configuration;

import static axs.gui.GuiTestSupport.button;
import static axs.gui.GuiTestSupport.click;
import static axs.gui.GuiTestSupport.find;
import static axs.gui.GuiTestSupport.findAll;
import static axs.gui.GuiTestSupport.onEdt;
import static axs.gui.GuiTestSupport.save;
import static axs.gui.GuiTestSupport.select;
import static axs.gui.GuiTestSupport.selectTab;
import static axs.gui.GuiTestSupport.showing;
import static axs.gui.GuiTestSupport.startAndLogIn;
import static axs.gui.GuiTestSupport.type;
import static axs.gui.GuiTestSupport.viewer;
import static axs.gui.GuiTestSupport.waitFor;
import static axs.gui.GuiTestSupport.waitForFileChooser;
import static org.junit.Assert.assertEquals;

import axs.gui.GuiTestSupport;
import axs.gui.apps.urm.search.ReportLayoutPane;
import axs.gui.components.viewers.PropertiesViewer;
import axs.gui.managers.GuiManager;
import axs.gui.managers.ResourceManager;
import axs.gui.managers.ServiceManager;
import axs.gui.search.SearchList;
import axs.gui.util.AxsFileChooser;
import axs.gui.util.StringItem;
import axs.wsm.beans.ConfigurationBean;
import axs.wsm.descriptor.Descriptor;

import java.awt.Component;
import java.awt.Window;
import java.awt.event.WindowEvent;
import java.io.File;
import java.io.FileWriter;
import java.util.concurrent.Callable;

import javax.swing.AbstractButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TestRule;

/**
 * GUI tests of the configuration tab: editing in a card, creating per type, importing from a file
 * in a separate window, and editing report layouts.
 */
public class ConfigurationApplicationTest {

	@ClassRule
	public static final TestRule SERVER = GuiTestSupport.server();

	@Test
	public void editsAndSavesAConfigurationFromItsCard() throws Exception {
		final ConfigurationSearchPanel panel = openConfigurations();
		// A single click opens the item in the card of the main frame. The import test
		// double-clicks to get a window of its own.
		clickResult(panel.getResultList(), "PLANT_CFG", 1);
		// The card is recognised by a showing text field that holds the current description.
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return field("Plant settings") != null;
			}
		});
		onEdt(new Runnable() {
			public void run() {
				field("Plant settings").setText("Plant settings of the demo");
			}
		});
		click(ResourceManager.getString("save"));
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return indexOf(panel.getResultList(), "Plant settings of the demo") >= 0;
			}
		});
		// After the refresh that follows the save, this item must still be absent from the panel's
		// list.
		assertEquals(-1, indexOf(panel.getResultList(), "BADGE_EXPORT"));
	}

	@Test
	public void createsAScheduledActivityAndAnOtherConfigurationWithTheTagsOfTheirType() throws Exception {
		// Each panel must offer only the tag of its own type. The bean read back must carry that
		// panel's config type, 2 or 3.
		assertEquals((short) 2, create(ScheduledActivitiesSearchPanel.class, "Scheduled activities", "SAP_TASK_CFG", "SAP_NIGHT").getConfigType());
		assertEquals((short) 3, create(OtherConfigurationsSearchPanel.class, "Other configurations", "WEB_SERVICE_CFG", "WEB_HR").getConfigType());
	}

	/**
	 * Opens the panel of the given type and creates through its button. Checks that the tag combo
	 * holds exactly the expected tag, then saves and reads the stored bean back from the server.
	 */
	private static ConfigurationBean create(final Class<? extends Component> type, String pane, String tag, String name) throws Exception {
		startAndLogIn("admin", "admin");
		selectTab(ResourceManager.getString("ConfigurationApplication"));
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return find(GuiManager.getFrame(), type) != null;
			}
		});
		// Only a panel that is not already showing has its pane clicked.
		if (!find(GuiManager.getFrame(), type).isShowing()) {
			click(pane);
		}
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return find(GuiManager.getFrame(), type).isShowing();
			}
		});
		click(button(find(GuiManager.getFrame(), type), ResourceManager.getString("create")));
		PropertiesViewer viewer = viewer((short) 80, 0);
		JComboBox tags = find(viewer.getEditor("tag").getComponentEditor(), JComboBox.class);
		assertEquals(1, tags.getItemCount());
		assertEquals(tag, ((StringItem) tags.getItemAt(0)).getItem());
		select(viewer, "tag", 0);
		type(viewer, "name", name);
		save(viewer);
		// The bean is read back with the same type code the viewer was opened with.
		return (ConfigurationBean) ServiceManager.instance().readBean(viewer.getBeanId(), (short) 80);
	}

	@Test
	public void importsTheContentsOfAConfigurationOpenedInItsOwnWindowAndSavesThem() throws Exception {
		final ConfigurationSearchPanel panel = openConfigurations();
		clickResult(panel.getResultList(), "TOTEM_CFG", 2);
		// One-element arrays let the anonymous classes hand back what they find, since captured
		// locals must be final.
		final JFrame[] window = new JFrame[1];
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				// The configuration window is the first showing JFrame other than the main frame.
				for (Window candidate : Window.getWindows()) {
					if (candidate instanceof JFrame && candidate != GuiManager.getFrame() && candidate.isShowing()) {
						window[0] = (JFrame) candidate;
						return true;
					}
				}
				return false;
			}
		});
		final File file = new File(GuiTestSupport.getDataDir(), "totem.properties");
		FileWriter writer = new FileWriter(file);
		writer.write("inactivityTimeout=60\n");
		writer.close();
		final AbstractButton[] load = new AbstractButton[1];
		// The import button must be both showing and enabled. If several match, the last one wins.
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				for (AbstractButton button : findAll(window[0], AbstractButton.class)) {
					if (ResourceManager.getString("importFromFile").equals(button.getText()) && button.isShowing() && button.isEnabled()) {
						load[0] = button;
					}
				}
				return load[0] != null;
			}
		});
		click(load[0]);
		final AxsFileChooser chooser = waitForFileChooser();
		// Selection and approval run on the event dispatch thread, as a user's choice would.
		onEdt(new Runnable() {
			public void run() {
				chooser.setSelectedFile(file);
				chooser.approveSelection();
			}
		});
		click(ResourceManager.getString("save"));
		waitFor(new Callable<Boolean>() {
			public Boolean call() throws Exception {
				// The saved contents must hold the imported key and no longer the privacy key.
				// This shows the import replaced the contents rather than merging into them.
				String contents = ((ConfigurationBean) ServiceManager.instance().readBean(700, (short) 80)).getContents();
				return contents.contains("inactivityTimeout=60") && !contents.contains("privacyDocument");
			}
		});
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				// A WINDOW_CLOSING event runs the window's own close handling, as clicking its
				// close box would.
				window[0].dispatchEvent(new WindowEvent(window[0], WindowEvent.WINDOW_CLOSING));
			}
		});
	}

	@Test
	public void editsAndSavesAReportLayoutFromItsCard() throws Exception {
		startAndLogIn("admin", "admin");
		selectTab(ResourceManager.getString("ConfigurationApplication"));
		click(ResourceManager.getString("Configuration.report.reportPane"));
		final ReportLayoutPane panel = showing(ReportLayoutPane.class);
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return panel.getResultList().isShowing() && indexOf(panel.getResultList(), "Users") >= 0;
			}
		});
		clickResult(panel.getResultList(), "Users", 1);
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return field("Users list") != null && field("users") != null;
			}
		});
		onEdt(new Runnable() {
			public void run() {
				field("Users list").setText("Users of the plant");
			}
		});
		click(ResourceManager.getString("save"));
		waitFor(new Callable<Boolean>() {
			public Boolean call() throws Exception {
				// The new description must reach the server as bean 500 read with type code 85.
				return "Users of the plant".equals(ServiceManager.instance().readBean(500, (short) 85).getDescription());
			}
		});
		// Reopening the layout must show the new description with the contents field still
		// present.
		clickResult(panel.getResultList(), "Users", 1);
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return field("Users of the plant") != null && field("users") != null;
			}
		});
	}

	/**
	 * Returns the configuration search panel once it is showing and its list holds TOTEM_CFG.
	 */
	private static ConfigurationSearchPanel openConfigurations() throws Exception {
		startAndLogIn("admin", "admin");
		selectTab(ResourceManager.getString("ConfigurationApplication"));
		final ConfigurationSearchPanel[] panel = new ConfigurationSearchPanel[1];
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				panel[0] = find(GuiManager.getFrame(), ConfigurationSearchPanel.class);
				return panel[0] != null;
			}
		});
		if (!panel[0].isShowing()) {
			click(ResourceManager.getString("Configuration.beans.cfgPane"));
		}
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return panel[0].getResultList().isShowing() && indexOf(panel[0].getResultList(), "TOTEM_CFG") >= 0;
			}
		});
		return panel[0];
	}

	private static void clickResult(final SearchList list, final String text, int clicks) throws Exception {
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return indexOf(list, text) >= 0;
			}
		});
		GuiTestSupport.clickResult(list, indexOf(list, text), clicks);
	}

	/**
	 * Matches by name or by description, so callers may pass either. Returns -1 when nothing
	 * matches.
	 */
	private static int indexOf(SearchList list, String text) {
		for (int i = 0; i < list.getModel().getSize(); i++) {
			Descriptor value = (Descriptor) list.getModel().getElementAt(i);
			if (text.equals(value.getName()) || text.equals(value.getDescription())) {
				return i;
			}
		}
		return -1;
	}

	/**
	 * Returns the showing text field whose text equals the given one, or null when none does.
	 * Callers poll on that null.
	 */
	private static JTextField field(String text) {
		for (JTextField field : findAll(GuiManager.getFrame(), JTextField.class)) {
			if (text.equals(field.getText()) && field.isShowing()) {
				return field;
			}
		}
		return null;
	}
}
