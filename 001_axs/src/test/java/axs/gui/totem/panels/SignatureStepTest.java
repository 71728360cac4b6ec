package axs.gui.totem.panels;

import static axs.gui.GuiTestSupport.onEdt;
import static axs.gui.GuiTestSupport.totemAccept;
import static axs.gui.GuiTestSupport.totemButton;
import static axs.gui.GuiTestSupport.totemList;
import static axs.gui.GuiTestSupport.totemLogin;
import static axs.gui.GuiTestSupport.totemNext;
import static axs.gui.GuiTestSupport.totemOperation;
import static axs.gui.GuiTestSupport.totemTypeAndNext;
import static axs.gui.GuiTestSupport.waitForShownText;
import static org.junit.Assert.assertFalse;

import axs.gui.GuiTestSupport;
import axs.gui.managers.GuiManager;
import axs.gui.managers.ResourceManager;
import axs.wsm.server.StandInServer;

import javax.swing.JList;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

public class SignatureStepTest {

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
	public void aVisitorCheckingInOnAStationWithSignaturesIsToldThatNoPadIsFound() throws Exception {
		GuiManager.main(new String[] { "-totem" });
		totemLogin("admin", "admin", "TOTEM02");
		totemOperation("Check-in");
		waitForShownText("Who are you?");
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
		totemNext(ResourceManager.getString("Totem.signature.noDevice"));
		assertFalse("a visitor goes on without signing", totemButton("Next").isEnabled());
	}
}
