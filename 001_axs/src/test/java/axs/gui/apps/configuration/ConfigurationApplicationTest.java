package axs.gui.apps.configuration;

import static axs.gui.GuiTestSupport.click;
import static axs.gui.GuiTestSupport.find;
import static axs.gui.GuiTestSupport.findAll;
import static axs.gui.GuiTestSupport.onEdt;
import static axs.gui.GuiTestSupport.selectTab;
import static axs.gui.GuiTestSupport.showing;
import static axs.gui.GuiTestSupport.startAndLogIn;
import static axs.gui.GuiTestSupport.waitFor;
import static axs.gui.GuiTestSupport.waitForFileChooser;
import static org.junit.Assert.assertEquals;

import axs.gui.GuiTestSupport;
import axs.gui.apps.urm.search.ReportLayoutPane;
import axs.gui.managers.GuiManager;
import axs.gui.managers.ResourceManager;
import axs.gui.managers.ServiceManager;
import axs.gui.search.SearchList;
import axs.gui.util.AxsFileChooser;
import axs.wsm.beans.ConfigurationBean;
import axs.wsm.descriptor.Descriptor;

import java.awt.Window;
import java.awt.event.WindowEvent;
import java.io.File;
import java.io.FileWriter;
import java.util.concurrent.Callable;

import javax.swing.AbstractButton;
import javax.swing.JFrame;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TestRule;

public class ConfigurationApplicationTest {

	@ClassRule
	public static final TestRule SERVER = GuiTestSupport.server();

	@Test
	public void editsAndSavesAConfigurationFromItsCard() throws Exception {
		final ConfigurationSearchPanel panel = openConfigurations();
		clickResult(panel.getResultList(), "PLANT_CFG", 1);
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
		assertEquals(ServiceManager.instance().readDescriptor((short) 80).size(), panel.getResultList().getModel().getSize());
	}

	@Test
	public void importsTheContentsOfAConfigurationOpenedInItsOwnWindowAndSavesThem() throws Exception {
		final ConfigurationSearchPanel panel = openConfigurations();
		clickResult(panel.getResultList(), "TOTEM_CFG", 2);
		final JFrame[] window = new JFrame[1];
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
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
		onEdt(new Runnable() {
			public void run() {
				chooser.setSelectedFile(file);
				chooser.approveSelection();
			}
		});
		click(ResourceManager.getString("save"));
		waitFor(new Callable<Boolean>() {
			public Boolean call() throws Exception {
				String contents = ((ConfigurationBean) ServiceManager.instance().readBean(700, (short) 80)).getContents();
				return contents.contains("inactivityTimeout=60") && !contents.contains("privacyDocument");
			}
		});
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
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
				return "Users of the plant".equals(ServiceManager.instance().readBean(500, (short) 85).getDescription());
			}
		});
		clickResult(panel.getResultList(), "Users", 1);
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return field("Users of the plant") != null && field("users") != null;
			}
		});
	}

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

	private static int indexOf(SearchList list, String text) {
		for (int i = 0; i < list.getModel().getSize(); i++) {
			Descriptor value = (Descriptor) list.getModel().getElementAt(i);
			if (text.equals(value.getName()) || text.equals(value.getDescription())) {
				return i;
			}
		}
		return -1;
	}

	private static JTextField field(String text) {
		for (JTextField field : findAll(GuiManager.getFrame(), JTextField.class)) {
			if (text.equals(field.getText()) && field.isShowing()) {
				return field;
			}
		}
		return null;
	}
}
