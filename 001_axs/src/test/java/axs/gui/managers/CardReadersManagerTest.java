package axs.gui.managers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import axs.gui.GuiTestSupport;
import axs.gui.thread.reader.AxessTmcSerialReaderStrategy;
import axs.gui.thread.reader.CronosSerialReaderStrategy;
import axs.gui.thread.reader.EM4102SerialReaderStrategy;
import axs.gui.thread.reader.Hur120SerialReaderStrategy;
import axs.gui.thread.reader.LegicSerialReaderStrategy;
import axs.gui.thread.reader.MifareSerialReaderStrategy;
import axs.gui.thread.reader.UHFSerialReaderStrategy;
import axs.gui.thread.reader.ZucchettiSerialReaderStrategy;
import axs.wsm.beans.CardFormatBean;

import org.junit.Test;

public class CardReadersManagerTest {

	@Test
	public void startsTheDeskReaderOfTheStationAndReportsItsMissingPort() throws Exception {
		// Child ends with System.exit, so it runs through runChild and only its printed output is
		// checked here.
		String output = GuiTestSupport.runChild(0, Child.class);
		assertTrue(output, output.contains("Card reader Desk reader: unable to open port COM1"));
	}

	@Test
	public void theCardFormatsTechnologyAndTheReaderTypeOfTheDeviceChooseTheStrategy() {
		// A null format always gives the AxessTmc strategy, whatever the reader type. With
		// technology 2 or 8 the reader type makes no difference here, while with 11 and 13 it
		// picks the strategy.
		assertEquals(AxessTmcSerialReaderStrategy.class, CardReadersManager.createStrategy(null, "Cronos").getClass());
		assertEquals(MifareSerialReaderStrategy.class, CardReadersManager.createStrategy(format(2), "Cronos").getClass());
		assertEquals(EM4102SerialReaderStrategy.class, CardReadersManager.createStrategy(format(11), "").getClass());
		assertEquals(CronosSerialReaderStrategy.class, CardReadersManager.createStrategy(format(11), "Cronos").getClass());
		assertEquals(ZucchettiSerialReaderStrategy.class, CardReadersManager.createStrategy(format(11), "Zucchetti").getClass());
		assertEquals(LegicSerialReaderStrategy.class, CardReadersManager.createStrategy(format(8), "Hur120").getClass());
		assertEquals(UHFSerialReaderStrategy.class, CardReadersManager.createStrategy(format(13), "").getClass());
		assertEquals(Hur120SerialReaderStrategy.class, CardReadersManager.createStrategy(format(13), "Hur120").getClass());
	}

	private static CardFormatBean format(int technologyType) {
		CardFormatBean format = new CardFormatBean();
		// The technology type is stored as a byte, so values must stay within -128..127.
		format.setTechnologyType((byte) technologyType);
		return format;
	}

	public static class Child {

		public static void main(String[] args) throws Exception {
			try {
				GuiTestSupport.startServer();
				GuiManager.main(new String[0]);
				GuiTestSupport.login("admin", "admin");
				// The dialog texts are printed so the parent test can match them. Exit code 2
				// marks any failure, and the explicit exit stops the GUI threads from keeping the
				// process alive.
				System.out.println("message: " + GuiTestSupport.texts(GuiTestSupport.waitForDialog("Card reader")));
				System.exit(0);
			} catch (Throwable t) {
				t.printStackTrace();
				System.exit(2);
			}
		}
	}
}
