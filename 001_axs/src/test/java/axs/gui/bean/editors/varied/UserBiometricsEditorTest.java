package axs.gui.bean.editors.varied;

import static axs.gui.GuiTestSupport.click;
import static axs.gui.GuiTestSupport.clickResult;
import static axs.gui.GuiTestSupport.findAll;
import static axs.gui.GuiTestSupport.onEdt;
import static axs.gui.GuiTestSupport.search;
import static axs.gui.GuiTestSupport.selectTab;
import static axs.gui.GuiTestSupport.showing;
import static axs.gui.GuiTestSupport.startAndLogIn;
import static axs.gui.GuiTestSupport.viewer;
import static axs.gui.GuiTestSupport.waitFor;
import static axs.gui.GuiTestSupport.waitForResults;

import axs.gui.GuiTestSupport;
import axs.gui.apps.urm.search.ExternalUserSearchPanel;
import axs.gui.managers.GuiManager;
import axs.gui.managers.ResourceManager;
import axs.gui.managers.ServiceManager;
import axs.gui.util.PlantSettings;
import axs.wsm.beans.ConfigurationBean;

import java.awt.Window;
import java.util.concurrent.Callable;

import javax.swing.JOptionPane;
import javax.swing.JTabbedPane;
import javax.swing.text.JTextComponent;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TestRule;

public class UserBiometricsEditorTest {

	@ClassRule
	public static final TestRule SERVER = GuiTestSupport.server();

	/**
	 * Enables biometrics in the plant settings, opens a user's cards, and starts an enrolment that
	 * must fail for the missing scanner library.
	 */
	@Test
	public void enrolsAFingerOfACardOfTheUserUpToTheMissingSensor() throws Exception {
		startAndLogIn("admin", "admin");
		ConfigurationBean plant = ServiceManager.configurationSource().read(PlantSettings.CFG_SETTINGS_NAME);
		// The leading newline puts the added keys on fresh lines even if the contents lack a
		// trailing newline.
		plant.setContents(plant.getContents() + "\nbiomEnableApp=true\nbiometricTemplatesOnDb=true\n");
		ServiceManager.instance().writeBean(plant);
		// Waits until the loaded settings report biometrics enabled before the editor is opened.
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return ((PlantSettings) ServiceManager.instance().loadSettings(PlantSettings.CFG_SETTINGS_NAME, new PlantSettings())).getBiomEnableApp();
			}
		});
		selectTab("Users");
		click(ResourceManager.getString("SearchPanel.externalUsers"));
		final ExternalUserSearchPanel users = showing(ExternalUserSearchPanel.class);
		search(users, "Galli");
		waitForResults(users, 6001);
		clickResult(users.getResultList(), 0, 1);
		viewer((short) 29, 6001);
		onEdt(new Runnable() {
			public void run() {
				for (JTabbedPane tabs : findAll(GuiManager.getFrame(), JTabbedPane.class)) {
					for (int i = 0; i < tabs.getTabCount(); i++) {
						// The cards tab is found by component name, not by its title.
						if ("cardsPanel".equals(tabs.getComponentAt(i).getName())) {
							tabs.setSelectedIndex(i);
						}
					}
				}
			}
		});
		click(ResourceManager.getString("menu.item.templateOnDataBase"));
		click(ResourceManager.getString("BiometricApplication.enrollPanel.startButton"));
		// The expected end is the enrol failure dialog, whose first message part is the failure
		// text and whose details name the unavailable UFScanner library.
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				for (Window window : Window.getWindows()) {
					for (JOptionPane pane : findAll(window, JOptionPane.class)) {
						if (pane.isShowing() && String.valueOf(((Object[]) pane.getMessage())[0])
								.equals(ResourceManager.getString("BiometricApplication.enrollPanel.enrollFailedForException"))) {
							for (JTextComponent text : findAll(pane, JTextComponent.class)) {
								if (text.getText().contains("Library UFScanner of the fingerprint scanner not available")) {
									return true;
								}
							}
						}
					}
				}
				return false;
			}
		});
	}
}
