package axs.gui.apps.keywatcher;

import static axs.gui.GuiTestSupport.click;
import static axs.gui.GuiTestSupport.find;
import static axs.gui.GuiTestSupport.findAll;
import static axs.gui.GuiTestSupport.onEdt;
import static axs.gui.GuiTestSupport.startAndLogIn;
import static axs.gui.GuiTestSupport.waitFor;

import axs.gui.GuiTestSupport;
import axs.gui.apps.keywatcher.search.KeywatcherDeviceSearchPanel;
import axs.gui.apps.urm.search.InternalUserSearchPanel;
import axs.gui.components.ApplicationsPanel;
import axs.gui.components.combo.DescriptorCombo;
import axs.gui.components.table.CheckDescriptorTable;
import axs.gui.components.table.DescriptorTable;
import axs.gui.managers.GuiManager;
import axs.gui.managers.ServiceManager;
import axs.gui.search.panel.SearchPanel;
import axs.wsm.beans.ExtKeywatcherUserBean;
import axs.wsm.data.query.KeywatcherUserFilter;
import axs.wsm.server.StandInServer;

import java.awt.Rectangle;
import java.awt.Window;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.util.Collection;
import java.util.concurrent.Callable;

import javax.swing.AbstractButton;
import javax.swing.JLabel;
import javax.swing.JList;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

public class KeyCabinetTest {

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
	public void listsTheKeysOfACabinetThatCannotBeReadAndGivesAKeyToAUser() throws Exception {
		startAndLogIn("admin", "admin");
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				ApplicationsPanel applications = find(GuiManager.getFrame(), ApplicationsPanel.class);
				return applications != null && applications.indexOfTab("Key cabinets") >= 0;
			}
		});
		onEdt(new Runnable() {
			public void run() {
				ApplicationsPanel applications = find(GuiManager.getFrame(), ApplicationsPanel.class);
				applications.setSelectedIndex(applications.indexOfTab("Key cabinets"));
			}
		});

		click("Key cabinets");
		SearchPanel cabinets = search(KeywatcherDeviceSearchPanel.class);
		clickFirstResult(cabinets, 1);
		final DescriptorTable[] keys = new DescriptorTable[1];
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				for (DescriptorTable table : findAll(GuiManager.getFrame(), DescriptorTable.class)) {
					if (table.isShowing() && table.getRowCount() == 2 && "Store room".equals(table.getValueAt(0, 0))
							&& "Van".equals(table.getValueAt(1, 0))) {
						keys[0] = table;
						return true;
					}
				}
				return false;
			}
		});
		click("Read keys");
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				for (Window window : Window.getWindows()) {
					for (JLabel label : findAll(window, JLabel.class)) {
						if (window.isShowing() && "Command failed".equals(label.getText())) {
							return true;
						}
					}
				}
				return false;
			}
		});
		click("OK");

		click("Internal users");
		SearchPanel users = search(InternalUserSearchPanel.class);
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return users.getResultList().getModel().getSize() == 4;
			}
		});
		onEdt(new Runnable() {
			public void run() {
				users.getResultList().setSelectedIndex(1);
			}
		});
		clickResult(users, 1, 1);
		final DescriptorCombo[] devices = new DescriptorCombo[1];
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				devices[0] = find(GuiManager.getFrame(), DescriptorCombo.class);
				return devices[0] != null && devices[0].getItemCount() == 1;
			}
		});
		onEdt(new Runnable() {
			public void run() {
				devices[0].setSelectedIndex(0);
			}
		});
		click("Add");
		final CheckDescriptorTable[] assigned = new CheckDescriptorTable[1];
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				assigned[0] = find(GuiManager.getFrame(), CheckDescriptorTable.class);
				return assigned[0] != null && assigned[0].getRowCount() == 2;
			}
		});
		onEdt(new Runnable() {
			public void run() {
				assigned[0].setValueAt(Boolean.TRUE, 0, 1);
			}
		});
		click("Save");
		waitFor(new Callable<Boolean>() {
			public Boolean call() throws Exception {
				KeywatcherUserFilter filter = new KeywatcherUserFilter();
				filter.setUserId(1);
				Collection found = ServiceManager.instance().readBean((short) 104, filter);
				for (Object bean : found) {
					ExtKeywatcherUserBean user = (ExtKeywatcherUserBean) bean;
					return user.getKeywatcherId() == 5600 && user.getAuthorization().get(0) && !user.getAuthorization().get(1);
				}
				return false;
			}
		});

		click("Key cabinets");
		clickFirstResult(search(KeywatcherDeviceSearchPanel.class), 2);
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				for (Window window : Window.getWindows()) {
					for (JLabel label : findAll(window, JLabel.class)) {
						if (label.isShowing() && "Card reader".equals(label.getText())) {
							return true;
						}
					}
				}
				return false;
			}
		});
	}

	private static SearchPanel search(final Class<? extends SearchPanel> type) throws Exception {
		final SearchPanel[] panel = new SearchPanel[1];
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				panel[0] = find(GuiManager.getFrame(), type);
				return panel[0] != null && panel[0].isShowing();
			}
		});
		onEdt(new Runnable() {
			public void run() {
				for (AbstractButton button : findAll(panel[0], AbstractButton.class)) {
					if ("Search".equals(button.getText())) {
						button.doClick();
					}
				}
			}
		});
		return panel[0];
	}

	private static void clickFirstResult(final SearchPanel panel, final int clicks) throws Exception {
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return panel.getResultList().getModel().getSize() == 1;
			}
		});
		clickResult(panel, 0, clicks);
	}

	private static void clickResult(final SearchPanel panel, final int index, final int clicks) throws Exception {
		onEdt(new Runnable() {
			public void run() {
				JList list = panel.getResultList();
				Rectangle cell = list.getCellBounds(index, index);
				for (MouseListener listener : list.getMouseListeners()) {
					listener.mouseClicked(new MouseEvent(list, MouseEvent.MOUSE_CLICKED, System.currentTimeMillis(), InputEvent.BUTTON1_DOWN_MASK,
							cell.x + 1, cell.y + 1, clicks, false, MouseEvent.BUTTON1));
				}
			}
		});
	}
}
