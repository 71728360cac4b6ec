package axs.gui.presents;

import static axs.gui.GuiTestSupport.find;
import static axs.gui.GuiTestSupport.findAll;
import static axs.gui.GuiTestSupport.operateOnAllUsers;
import static axs.gui.GuiTestSupport.startAndLogIn;
import static axs.gui.GuiTestSupport.waitFor;
import static axs.gui.GuiTestSupport.waitForWindow;
import static org.junit.Assert.assertEquals;

import axs.gui.GuiTestSupport;
import axs.gui.managers.ResourceManager;
import axs.gui.search.panel.tiny.PresencesOptionTinyPanel;

import java.awt.Window;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;
import java.util.concurrent.Callable;

import javax.swing.AbstractButton;
import javax.swing.JTable;
import javax.swing.SwingUtilities;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TestRule;

public class PresencesZoneFrameTest {

	@ClassRule
	public static final TestRule SERVER = GuiTestSupport.server();

	@Test
	public void listsWhereTheListedUsersArePresentNowAndInAPeriodFromTheirTransits() throws Exception {
		startAndLogIn("admin", "admin");
		operateOnAllUsers(ResourceManager.getString("Search.menu.presencesOperationGroup"));
		final Window frame = waitForWindow(PresencesZoneFrame.class);
		final JTable table = find(frame, JTable.class);
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				// In "now" mode all four listed users are present, each with an entry time and no
				// exit (column 7).
				return table.getRowCount() == 4;
			}
		});

		// Table times are formatted in UTC so the expected strings do not depend on the machine's
		// time zone.
		SimpleDateFormat utc = new SimpleDateFormat("yyyy-MM-dd HH:mm");
		utc.setTimeZone(TimeZone.getTimeZone("UTC"));
		String[] surnames = {"Bianchi", "Verdi", "Rossi", "Russo"};
		String[] entered = {"2026-12-02 08:15", "2026-12-02 12:40", "2026-12-03 09:05", "2026-12-03 09:06"};
		for (int row = 0; row < 4; row++) {
			assertEquals(surnames[row], table.getModel().getValueAt(row, 0));
			assertEquals("Lobby", table.getModel().getValueAt(row, 5));
			assertEquals(entered[row], utc.format((Date) table.getModel().getValueAt(row, 6)));
			assertEquals(null, table.getModel().getValueAt(row, 7));
		}

		// The period bounds are parsed in the default time zone, unlike the UTC strings compared
		// against the table.
		final Date start = new SimpleDateFormat("yyyy-MM-dd HH:mm").parse("2026-12-01 00:00");
		final Date end = new SimpleDateFormat("yyyy-MM-dd HH:mm").parse("2026-12-02 23:59");
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				PresencesOptionTinyPanel options = find(frame, PresencesOptionTinyPanel.class);
				// Clicking this button leaves the "now" mode so that the start and end dates
				// apply.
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
		// Russo's only entry is after the period end, so three rows remain. Rossi now comes first,
		// from an earlier transit whose exit is 2026-12-01 17:31 UTC.
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return table.getRowCount() == 3;
			}
		});
		assertEquals("Rossi", table.getModel().getValueAt(0, 0));
		assertEquals("2026-12-01 17:31", utc.format((Date) table.getModel().getValueAt(0, 7)));
		assertEquals("Bianchi", table.getModel().getValueAt(1, 0));
		assertEquals("Verdi", table.getModel().getValueAt(2, 0));
	}
}
