package axs.gui.totem;

import static axs.gui.GuiTestSupport.onEdt;
import static axs.gui.GuiTestSupport.shownTexts;
import static axs.gui.GuiTestSupport.totemAccept;
import static axs.gui.GuiTestSupport.totemButton;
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
import axs.wsm.server.StandInServer;

import java.util.Collection;

import javax.swing.JList;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

public class TotemKioskTest {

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
	public void aVisitorChecksInAndChecksOutTheVisitHeCheckedIn() throws Exception {
		GuiManager.main(new String[] { "-totem" });
		totemLogin("admin", "admin", "TOTEM01");
		waitForShownText("Check-in");
		waitForShownText("Check-out");

		totemOperation("Check-in");
		waitForShownText("Who are you?");
		onEdt(new Runnable() {
			public void run() {
				totemButton("Next").doClick();
			}
		});
		waitForShownText("Missing property value: Last name");
		totemTypeAndNext("Smith", "John");
		waitForShownText("John Smith");
		totemNext("Your data");
		totemNext("Your contact");
		final JList<?> contacts = totemList();
		onEdt(new Runnable() {
			public void run() {
				contacts.setSelectedIndex(0);
			}
		});
		totemNext("Privacy");
		totemAccept();
		totemNext("Security");
		totemAccept();
		totemNext("Check-in");
		waitForShownText("Done");
		onEdt(new Runnable() {
			public void run() {
				totemButton("Cancel").doClick();
			}
		});

		totemOperation("Check-out");
		waitForShownText("Who are you?");
		totemTypeAndNext("John", "Smith");
		waitForShownText("John Smith");
		totemNext("Looking for your visit.");
		final JList<?> visits = totemList();
		assertFalse(shownTexts(totemStep()).contains("Nothing found"));
		assertFalse(shownTexts(totemStep()).contains("Brown Emma"));
		onEdt(new Runnable() {
			public void run() {
				visits.setSelectedIndex(visits.getModel().getSize() - 1);
			}
		});
		totemNext("Check-out");
		waitForShownText("Done");
		VisitDescriptor visit = null;
		for (Object o : (Collection<?>) ServiceManager.instance().readDescriptor((short) 51)) {
			if (visit == null || ((VisitDescriptor) o).getId() > visit.getId()) {
				visit = (VisitDescriptor) o;
			}
		}
		assertEquals("Smith John", visit.getName());
		assertNotNull(visit.getVisitEnd());
	}
}
