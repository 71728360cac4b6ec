package axs.gui.totem.panels;

import static axs.gui.GuiTestSupport.totemButton;
import static axs.gui.GuiTestSupport.totemCheckInToPrivacy;
import static axs.gui.GuiTestSupport.totemLogin;
import static axs.gui.GuiTestSupport.totemNext;
import static axs.gui.GuiTestSupport.totemOperation;
import static axs.gui.GuiTestSupport.waitForShownText;
import static org.junit.Assert.assertFalse;

import axs.gui.GuiTestSupport;
import axs.gui.managers.GuiManager;
import axs.gui.managers.ResourceManager;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TestRule;

public class SignatureStepTest {

	@ClassRule
	public static final TestRule SERVER = GuiTestSupport.server();

	@Test
	public void aVisitorCheckingInOnAStationWithSignaturesIsToldThatNoPadIsFound() throws Exception {
		GuiManager.main(new String[] { "-totem" });
		totemLogin("admin", "admin", "TOTEM02");
		totemOperation("Check-in");
		waitForShownText("Who are you?");
		totemCheckInToPrivacy("Smith", "John");
		// With no signature pad found, the step shows the noDevice message and Next stays
		// disabled, so the check-in cannot go on.
		totemNext(ResourceManager.getString("Totem.signature.noDevice"));
		assertFalse("a visitor goes on without signing", totemButton("Next").isEnabled());
	}
}
