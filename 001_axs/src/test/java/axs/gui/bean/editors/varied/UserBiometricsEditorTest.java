package axs.gui.bean.editors.varied;

import static axs.gui.GuiTestSupport.click;
import static axs.gui.GuiTestSupport.find;
import static axs.gui.GuiTestSupport.findAll;
import static axs.gui.GuiTestSupport.onEdt;
import static axs.gui.GuiTestSupport.startAndLogIn;
import static axs.gui.GuiTestSupport.waitFor;

import axs.gui.GuiTestSupport;
import axs.gui.apps.PropertiesViewerApplication;
import axs.gui.apps.urm.search.ExternalUserSearchPanel;
import axs.gui.components.ApplicationsPanel;
import axs.gui.components.viewers.PropertiesViewer;
import axs.gui.managers.ApplicationManager;
import axs.gui.managers.GuiManager;
import axs.gui.managers.ResourceManager;
import axs.gui.managers.ServiceManager;
import axs.gui.search.panel.tiny.UrmTinyPanel;
import axs.gui.util.PlantSettings;
import axs.wsm.beans.ConfigurationBean;
import axs.wsm.server.StandInServer;

import java.awt.Rectangle;
import java.awt.Window;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.util.concurrent.Callable;

import javax.swing.AbstractButton;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JTabbedPane;
import javax.swing.text.JTextComponent;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

public class UserBiometricsEditorTest {

	private static StandInServer server;

	@BeforeClass
	public static void startServer() throws Exception {
		server = GuiTestSupport.startServer();
	}

	@AfterClass
	public static void stopServer() throws Exception {
		server.stop();
	}

	@Test
	public void enrolsAFingerOfACardOfTheUserUpToTheMissingSensor() throws Exception {
		startAndLogIn("admin", "admin");
		ConfigurationBean plant = ServiceManager.configurationSource().read(PlantSettings.CFG_SETTINGS_NAME);
		plant.setContents(plant.getContents() + "\nbiomEnableApp=true\nbiometricTemplatesOnDb=true\n");
		ServiceManager.instance().writeBean(plant);
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return ((PlantSettings) ServiceManager.instance().loadSettings(PlantSettings.CFG_SETTINGS_NAME, new PlantSettings())).getBiomEnableApp();
			}
		});
		onEdt(new Runnable() {
			public void run() {
				ApplicationsPanel applications = find(GuiManager.getFrame(), ApplicationsPanel.class);
				applications.setSelectedIndex(applications.indexOfTab("Users"));
			}
		});
		click(ResourceManager.getString("SearchPanel.externalUsers"));
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				ExternalUserSearchPanel panel = find(GuiManager.getFrame(), ExternalUserSearchPanel.class);
				return panel != null && panel.isShowing();
			}
		});
		final ExternalUserSearchPanel users = find(GuiManager.getFrame(), ExternalUserSearchPanel.class);
		onEdt(new Runnable() {
			public void run() {
				for (UrmTinyPanel field : findAll(users, UrmTinyPanel.class)) {
					if (field.isVisible()) {
						field.getTextField().setText("Galli");
					}
				}
				for (AbstractButton button : findAll(users, AbstractButton.class)) {
					if ("Search".equals(button.getText())) {
						button.doClick();
					}
				}
			}
		});
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return users.getResultList().getElements().size() == 1;
			}
		});
		onEdt(new Runnable() {
			public void run() {
				JList list = users.getResultList();
				Rectangle cell = list.getCellBounds(0, 0);
				for (MouseListener listener : list.getMouseListeners()) {
					listener.mouseClicked(new MouseEvent(list, MouseEvent.MOUSE_CLICKED, System.currentTimeMillis(), InputEvent.BUTTON1_DOWN_MASK,
							cell.x + 1, cell.y + 1, 1, false, MouseEvent.BUTTON1));
				}
			}
		});
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				PropertiesViewer viewer = ((PropertiesViewerApplication) ApplicationManager.getSelected()).getViewer();
				return viewer != null && viewer.getBeanId() == 6001 && viewer.isBuilt();
			}
		});
		onEdt(new Runnable() {
			public void run() {
				for (JTabbedPane tabs : findAll(GuiManager.getFrame(), JTabbedPane.class)) {
					for (int i = 0; i < tabs.getTabCount(); i++) {
						if ("cardsPanel".equals(tabs.getComponentAt(i).getName())) {
							tabs.setSelectedIndex(i);
						}
					}
				}
			}
		});
		click(ResourceManager.getString("menu.item.templateOnDataBase"));
		click(ResourceManager.getString("BiometricApplication.enrollPanel.startButton"));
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
