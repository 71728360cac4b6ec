/*
 * Polls a serial card reader once a second from its own thread and passes any card code it finds
 * to the GUI. Construction loads the plant settings, looks up this station's reader configuration
 * and opens a MifareCommunicationBase with this object as its serial listener; if any step fails,
 * mcb stays null and run only sleeps. Each poll sends the card tag command. On success it either
 * takes the UID from that reply or logs in to the configured block and reads it. serialEvent runs
 * on the serial library's thread and feeds incoming bytes to mcb, which wakes the polling thread.
 */
package axs.gui.apps.biometric.xatlas.write.mifare;

import axs.gui.apps.biometric.xatlas.bio.gui.EnrollMethods;
import axs.gui.managers.ServiceManager;
import axs.gui.util.GuiLogger;
import axs.gui.util.PlantSettings;
import axs.wsm.beans.MifareWriterConfiguration;
import axs.wsm.beans.StationDeviceBean;
import axs.wsm.data.query.StationDeviceFilter;
import axs.xatlas.types.StationDeviceConstants;

import gnu.io.CommPortIdentifier;
import gnu.io.SerialPortEvent;
import gnu.io.SerialPortEventListener;

import java.io.IOException;
import java.rmi.RemoteException;
import java.util.Collection;
import java.util.Properties;

import javax.swing.SwingUtilities;

public class MifareReaderCommunication implements Runnable, MifareWriterConstants, SerialPortEventListener {

	/**
	 * Length of a full block-read reply, measured on the raw text with its trailing carriage
	 * return.
	 */
	static final int MIFARE_BLOCK_LEN = 33;
	static final int MIFARE_UID_LEN = 10;

	/**
	 * The card code is characters 2 to 17 of a block reply, 16 characters in all.
	 */
	static final int MIFARE_CARD_CODE_BEGIN = 2;
	static final int MIFARE_CARD_CODE_END = 18;

	private ReadCardCodeForBiometric parent;
	private String numReadBlock;
	private boolean enablePing = true;
	private MifareCommunicationBase mcb;
	private boolean readerBlockEnable;
	private int wait;

	public MifareReaderCommunication(ReadCardCodeForBiometric parent) {
		this.parent = parent;
		readPlantConfiguration();
		init();
	}

	private void readPlantConfiguration() {
		PlantSettings pSet = new PlantSettings();
		ServiceManager.instance().loadSettings(PlantSettings.CFG_SETTINGS_NAME, pSet);
		readerBlockEnable = pSet.isReadMifareBlockEnable();
		numReadBlock = MifareCommunicationBase.generateNumBlock(pSet.getReadMifareNumberBlock());
		wait = pSet.getBiomWaitBeforeLogin();
	}

	@Override
	public void run() {
		try {
			while (enablePing) {
				if (mcb != null) {
					mcb.sendToMifare(CARD_TAG);
					// Passing true also treats a U reply as a failure, so only a reply that is not
					// a flag leads on to reading.
					if (!mcb.checkSendFailed(true)) {
						if (readerBlockEnable) {
							communication();
						} else {
							showReadString(true);
						}
					}
				}
				Thread.sleep(1_000);
			}
		} catch (InterruptedException ex) {
			GuiLogger.printEx(ex);
		}
		if (mcb != null) {
			mcb.closeSerialPort();
		}
	}

	/**
	 * @throws InterruptedException
	 */
	private void communication() throws InterruptedException {
		// Logs in first without custom encryption, then retries with it after the configured
		// pause. If both attempts fail, this poll ends without a read.
		mcb.sendToMifare(mcb.createLogin(false, numReadBlock));
		if (mcb.checkSendFailed(true)) {
			Thread.sleep(wait);
			mcb.sendToMifare(mcb.createLogin(true, numReadBlock));
			if (mcb.checkSendFailed(true)) {
				return;
			}
		}
		Thread.sleep(wait);
		GuiLogger.debug(MifareReaderCommunication.class, "read block");
		mcb.sendToMifare(MifareWriterConstants.READ_BLOCK + numReadBlock);
		// The reply is checked for its length in showReadString, so anything other than a full
		// block is dropped.
		showReadString(false);
	}

	@Override
	public void serialEvent(SerialPortEvent se) {
		switch (se.getEventType()) {
		case SerialPortEvent.OUTPUT_BUFFER_EMPTY:
			break;
		case SerialPortEvent.DATA_AVAILABLE: {
			int numBytes = -1;
			byte[] readBuffer = new byte[100];
			try {
				// Drains every available byte in chunks of at most 100, passing each chunk with
				// its count so that leftover bytes from an earlier read are ignored.
				while (mcb.getInputStream().available() > 0) {
					numBytes = mcb.getInputStream().read(readBuffer);
					if (numBytes > 0)
						mcb.manageDataReceived(numBytes, readBuffer);
				}
			} catch (IOException ex) {
				GuiLogger.printEx(ex);
			}
			break;
		}
		case SerialPortEvent.DSR:
		case SerialPortEvent.FE:
		case SerialPortEvent.RI:
		case SerialPortEvent.CD:
		case SerialPortEvent.CTS:
		case SerialPortEvent.PE:
		case SerialPortEvent.OE:
		case SerialPortEvent.BI:
			break;
		}
	}

	private void init() {
		StationDeviceFilter sdf = new StationDeviceFilter();
		sdf.setDeviceType(StationDeviceConstants.MIFARE_WRITER_DEVICE);
		sdf.setEnabled((byte) 2);
		sdf.setStationId(EnrollMethods.getCurrentStationId());
		try {
			Collection<?> ret = ServiceManager.instance().readBean((short) 97, sdf);
			// Only the first matching device is used.
			if (ret.size() > 0) {
				StationDeviceBean sdb = (StationDeviceBean) ret.iterator().next();
				Properties props = sdb.getConfiguration();
				MifareWriterConfiguration config = new MifareWriterConfiguration();
				config.getBean().setConfiguration(props);
				String portName = config.getPort();
                CommPortIdentifier portId = MifareCommunicationBase.foundPortId(parent, portName, GuiLogger.getLogger(getClass()));
				if (portId != null) {
					GuiLogger.debug(getClass(), "Found port "+portName);
					mcb = new MifareCommunicationBase(getSerialPortEventListener(), config, portId);
					if (!mcb.init()) {
						// A null mcb makes run skip every reader command.
						mcb = null;
					}
				}
			}
		} catch (RemoteException ex) {
			GuiLogger.printEx(ex);
		}
	}

	private SerialPortEventListener getSerialPortEventListener() {
		return this;
	}

	private void showReadString(final boolean isRfId) {
		String dati = mcb.getOutputString();
		String ret;
		boolean ok;
		if (isRfId) {
			// Removes every 'g' and carriage return from the tag reply, which must then be exactly
			// 10 characters. Example: "g0123456789\r" becomes "0123456789" and is accepted.
			ret = dati.replaceAll("g", "").replaceAll("\r", "");
			ok = ret.length() == MIFARE_UID_LEN;
		} else {
			ok = dati.length() == MIFARE_BLOCK_LEN;
			// Replacing "D0" with "00" keeps the length unchanged, so the fixed substring
			// positions still apply.
			ret = dati.replaceAll("D0", "00");
			if (ok) {
				ret = ret.substring(MIFARE_CARD_CODE_BEGIN, MIFARE_CARD_CODE_END);
			}
		}
		if (ok) {
			ret = ReadCardCodeForBiometric.adaptCardCode(ret, parent.getCodeCyphers());
			final String cardCode = ret;
			// The card code is handed to the Swing event thread, because this method runs on the
			// polling thread.
			SwingUtilities.invokeLater(new MifareReaderCommunicationClosure(this, cardCode));
		}
	}

	/**
	 * Gives the closure access to the private parent reference.
	 */
	static ReadCardCodeForBiometric access$000(MifareReaderCommunication communication) {
		return communication.parent;
	}
}
