package axs.gui.totem;

import static axs.gui.GuiTestSupport.onEdt;
import static axs.gui.GuiTestSupport.shownTexts;
import static axs.gui.GuiTestSupport.totemAccept;
import static axs.gui.GuiTestSupport.totemButton;
import static axs.gui.GuiTestSupport.totemCheckInToPrivacy;
import static axs.gui.GuiTestSupport.totemList;
import static axs.gui.GuiTestSupport.totemLogin;
import static axs.gui.GuiTestSupport.totemNext;
import static axs.gui.GuiTestSupport.totemOperation;
import static axs.gui.GuiTestSupport.totemStep;
import static axs.gui.GuiTestSupport.totemTypeAndNext;
import static axs.gui.GuiTestSupport.waitForShownText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import axs.gui.GuiTestSupport;
import axs.gui.managers.GuiManager;
import axs.gui.managers.ServiceManager;
import axs.wsm.descriptor.VisitDescriptor;

import java.util.Collection;

import javax.swing.JList;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TestRule;

public class TotemKioskTest {

	@ClassRule
	public static final TestRule SERVER = GuiTestSupport.server();

	@Test
	public void aVisitorChecksInAndChecksOutTheVisitHeCheckedIn() throws Exception {
		// "-totem" starts the kiosk, and its login also names the station.
		GuiManager.main(new String[] { "-totem" });
		totemLogin("admin", "admin", "TOTEM01");
		waitForShownText("Check-in");
		waitForShownText("Check-out");

		totemOperation("Check-in");
		waitForShownText("Who are you?");
		// Pressing Next with nothing typed must stop on the missing last name message.
		onEdt(new Runnable() {
			public void run() {
				totemButton("Next").doClick();
			}
		});
		waitForShownText("Missing property value: Last name");
		totemCheckInToPrivacy("Smith", "John");
		totemNext("Security");
		totemAccept();
		totemNext("Check-in");
		waitForShownText("Done");
		onEdt(new Runnable() {
			public void run() {
				// Cancel brings the kiosk back to the operation choice.
				totemButton("Cancel").doClick();
			}
		});

		totemOperation("Check-out");
		waitForShownText("Who are you?");
		totemTypeAndNext("John", "Smith");
		waitForShownText("John Smith");
		totemNext("Looking for your visit.");
		final JList<?> visits = totemList();
		// The list must hold this visitor's visits only, and must not be empty.
		assertFalse(shownTexts(totemStep()).contains("Nothing found"));
		assertFalse(shownTexts(totemStep()).contains("Brown Emma"));
		onEdt(new Runnable() {
			public void run() {
				// The last visit in the list is checked out.
				visits.setSelectedIndex(visits.getModel().getSize() - 1);
			}
		});
		totemNext("Check-out");
		waitForShownText("Done");
		VisitDescriptor visit = null;
		// The visit with the highest id is taken as the newest; its name is stored surname first.
		for (Object o : (Collection<?>) ServiceManager.instance().readDescriptor((short) 51)) {
			if (visit == null || ((VisitDescriptor) o).getId() > visit.getId()) {
				visit = (VisitDescriptor) o;
			}
		}
		assertEquals("Smith John", visit.getName());
		assertNotNull(visit.getVisitEnd());
	}
}
