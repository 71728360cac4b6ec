package axs.gui.apps.keywatcher;

import static axs.gui.GuiTestSupport.click;
import static axs.gui.GuiTestSupport.clickResult;
import static axs.gui.GuiTestSupport.find;
import static axs.gui.GuiTestSupport.findAll;
import static axs.gui.GuiTestSupport.onEdt;
import static axs.gui.GuiTestSupport.search;
import static axs.gui.GuiTestSupport.selectTab;
import static axs.gui.GuiTestSupport.startAndLogIn;
import static axs.gui.GuiTestSupport.waitFor;

import axs.gui.GuiTestSupport;
import axs.gui.apps.keywatcher.search.KeywatcherDeviceSearchPanel;
import axs.gui.apps.urm.search.InternalUserSearchPanel;
import axs.gui.components.combo.DescriptorCombo;
import axs.gui.components.table.CheckDescriptorTable;
import axs.gui.components.table.DescriptorTable;
import axs.gui.managers.GuiManager;
import axs.gui.managers.ServiceManager;
import axs.gui.search.panel.SearchPanel;
import axs.wsm.beans.ExtKeywatcherUserBean;
import axs.wsm.data.query.KeywatcherUserFilter;

import java.awt.Window;
import java.util.Collection;
import java.util.concurrent.Callable;

import javax.swing.JLabel;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TestRule;

public class KeyCabinetTest {

	@ClassRule
	public static final TestRule SERVER = GuiTestSupport.server();

	@Test
	public void listsTheKeysOfACabinetThatCannotBeReadAndGivesAKeyToAUser() throws Exception {
		startAndLogIn("admin", "admin");
		// Tab and card share the title. The tab is selected first, then the card button is
		// clicked.
		selectTab("Key cabinets");

		click("Key cabinets");
		SearchPanel cabinets = search(KeywatcherDeviceSearchPanel.class);
		clickFirstResult(cabinets, 1);
		final DescriptorTable[] keys = new DescriptorTable[1];
		// The keys table is recognised by content: exactly two rows, the store room and then the
		// van, in column 0.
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
		// Reading the keys is expected to fail and show "Command failed" in some showing window.
		// OK dismisses it.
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
				// The second user is selected before being clicked, so that user's card is the one
				// opened.
				users.getResultList().setSelectedIndex(1);
			}
		});
		clickResult(users.getResultList(), 1, 1);
		final DescriptorCombo[] devices = new DescriptorCombo[1];
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				devices[0] = find(GuiManager.getFrame(), DescriptorCombo.class);
				// Exactly one cabinet must be offered to the user.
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
		// Adding the cabinet gives two key rows. Ticking column 1 of row 0 authorises only the
		// first key.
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
		// The user with id 1, read with type code 104, must be bound to keywatcher 5600 with the
		// first key authorised and the second not. Only the first bean returned is checked.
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
		// Double-clicking the cabinet must show a "Card reader" label in some window.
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

	/**
	 * Waits for exactly one result before clicking, so the click never lands on a list that is
	 * still loading or holds other items.
	 */
	private static void clickFirstResult(final SearchPanel panel, int clicks) throws Exception {
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return panel.getResultList().getModel().getSize() == 1;
			}
		});
		clickResult(panel.getResultList(), 0, clicks);
	}
}
