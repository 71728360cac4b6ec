package axs.gui.presents;

import static axs.gui.GuiTestSupport.click;
import static axs.gui.GuiTestSupport.find;
import static axs.gui.GuiTestSupport.findAll;
import static axs.gui.GuiTestSupport.startAndLogIn;
import static axs.gui.GuiTestSupport.waitFor;
import static org.junit.Assert.assertEquals;

import axs.gui.GuiTestSupport;
import axs.gui.apps.urm.search.InternalUserSearchPanel;
import axs.gui.components.ApplicationsPanel;
import axs.gui.managers.GuiManager;
import axs.gui.managers.ResourceManager;
import axs.gui.managers.ServiceManager;
import axs.gui.search.panel.SearchPanel;
import axs.gui.search.panel.tiny.PresencesOptionTinyPanel;
import axs.wsm.server.StandInServer;

import java.awt.Window;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;
import java.util.concurrent.Callable;

import javax.swing.AbstractButton;
import javax.swing.JTable;
import javax.swing.SwingUtilities;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

public class PresencesZoneFrameTest {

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
	public void listsWhereTheListedUsersArePresentNowAndInAPeriodFromTheirTransits() throws Exception {
		startAndLogIn("admin", "admin");
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				ApplicationsPanel applications = find(GuiManager.getFrame(), ApplicationsPanel.class);
				return ServiceManager.instance().isLogged() && applications != null && applications.indexOfTab("Users") >= 0;
			}
		});
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				ApplicationsPanel applications = find(GuiManager.getFrame(), ApplicationsPanel.class);
				applications.setSelectedIndex(applications.indexOfTab("Users"));
			}
		});
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return find(GuiManager.getFrame(), InternalUserSearchPanel.class) != null;
			}
		});
		final SearchPanel users = find(GuiManager.getFrame(), InternalUserSearchPanel.class);
		if (!users.isShowing()) {
			click(ResourceManager.getString("SearchPanel.internalUsers"));
		}
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return users.isShowing();
			}
		});
		click("Search");
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return users.getResultList().getElements().size() == 4;
			}
		});
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				for (AbstractButton button : findAll(users, AbstractButton.class)) {
					if (ResourceManager.getString("Search.button.otherOperations").equals(button.getToolTipText())) {
						button.doClick();
					}
				}
			}
		});
		click(ResourceManager.getString("Search.menu.presencesOperationGroup"));
		final JTable[] table = new JTable[1];
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				for (Window window : Window.getWindows()) {
					if (window instanceof PresencesZoneFrame && window.isShowing()) {
						table[0] = find(window, JTable.class);
						return table[0].getRowCount() == 4;
					}
				}
				return false;
			}
		});

		SimpleDateFormat utc = new SimpleDateFormat("yyyy-MM-dd HH:mm");
		utc.setTimeZone(TimeZone.getTimeZone("UTC"));
		String[] surnames = {"Rossi", "Bianchi", "Verdi", "Russo"};
		String[] entered = {"2026-12-01 08:02", "2026-12-02 08:15", "2026-12-02 12:40", "2026-12-03 09:06"};
		for (int row = 0; row < 4; row++) {
			assertEquals(surnames[row], table[0].getModel().getValueAt(row, 0));
			assertEquals("Lobby", table[0].getModel().getValueAt(row, 5));
			assertEquals(entered[row], utc.format((Date) table[0].getModel().getValueAt(row, 6)));
			assertEquals(null, table[0].getModel().getValueAt(row, 7));
		}

		final Window frame = SwingUtilities.getWindowAncestor(table[0]);
		final Date start = new SimpleDateFormat("yyyy-MM-dd HH:mm").parse("2026-12-01 00:00");
		final Date end = new SimpleDateFormat("yyyy-MM-dd HH:mm").parse("2026-12-02 23:59");
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				PresencesOptionTinyPanel options = find(frame, PresencesOptionTinyPanel.class);
				options.getIsPresencesNowButton().doClick();
				options.getStartTs().setDate(start);
				options.getPresencesEndTs().setDate(end);
				for (AbstractButton button : findAll(frame, AbstractButton.class)) {
					if (ResourceManager.getString("search").equals(button.getText())) {
						button.doClick();
					}
				}
			}
		});
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return table[0].getRowCount() == 3;
			}
		});
		for (int row = 0; row < 3; row++) {
			assertEquals(surnames[row], table[0].getModel().getValueAt(row, 0));
		}
	}
}
