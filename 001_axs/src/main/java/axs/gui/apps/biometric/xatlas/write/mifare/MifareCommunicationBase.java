/*
 * Opens and drives a serial link to a card reader. init opens the port, registers the supplied
 * listener for data-available events and applies the configured line parameters. sendToMifare
 * writes an ASCII command and then blocks on this object's monitor until manageDataReceived has
 * collected a reply ending in a carriage return, or until the configured timeout passes;
 * manageDataReceived is fed from the listener's thread. checkSendFailed then inspects the first
 * two bytes of that reply, and getOutputString returns its full text. The receive buffer, its fill
 * pointer and the receivedAnswer flag are the state shared between the sending thread and the
 * event thread.
 */
package axs.gui.apps.biometric.xatlas.write.mifare;

import axs.gui.managers.ServiceManager;
import axs.gui.util.GuiLogger;
import axs.gui.util.PlantSettings;
import axs.wsm.beans.MifareWriterConfiguration;

import gnu.io.CommPortIdentifier;
import gnu.io.SerialPort;
import gnu.io.SerialPortEventListener;

import java.io.InputStream;
import java.io.OutputStream;

public class MifareCommunicationBase extends MifareWriterUtils {

	private CommPortIdentifier portId;
	private MifareWriterConfiguration config;
	private SerialPortEventListener parent;
	private InputStream inputStream;
	private SerialPort serialPort;
	private OutputStream outputStream;
	/**
	 * Gathers partial chunks from successive serial events; pointerMainReadBuffer is the next free
	 * index and drops back to 0 once a carriage return completes a reply.
	 */
	private byte[] mainReadBuffer = new byte[DIM_READ_BUFFER];
	private int pointerMainReadBuffer = 0;
	private String outputString;
	/**
	 * Written by the event thread and read by the waiting sender, under this object's monitor so
	 * that the sender's loop sees the change.
	 */
	protected boolean receivedAnswer;

	private String passwordKeyA;
	/**
	 * Read once from the configuration in the constructor and used as milliseconds, both for wait
	 * and for the currentTimeMillis comparison.
	 */
	private int timeoutWaitAnswere;

	public MifareCommunicationBase(SerialPortEventListener parent, MifareWriterConfiguration config, CommPortIdentifier portId) {
		super();
		this.config = config;
		this.parent = parent;
		this.portId = portId;
		timeoutWaitAnswere = config.getTimeoutWaitAnswer();
		// config must already be assigned here, because configurePasswordKey reads the key A
		// password from it.
		configurePasswordKey();
	}

	/**
	 * Returns true only when every step succeeds; any exception while opening, registering the
	 * listener or setting line parameters is logged and reported as false.
	 */
	public boolean init() {
		boolean result;
		try {
			serialPort = (SerialPort) portId.open(getClass().getName(), config.getTimeoutOpenPort());
			GuiLogger.debug(getClass(), "open port");
			outputStream = serialPort.getOutputStream();
			GuiLogger.debug(getClass(), "getOutputStream");
			setInputStream(serialPort.getInputStream());
			GuiLogger.debug(getClass(), "getInputStream");
			serialPort.addEventListener(parent);
			GuiLogger.debug(getClass(), "addEventListener");
			serialPort.notifyOnDataAvailable(true);
			GuiLogger.debug(getClass(), "notifyOnDataAvailable");
			serialPort.setSerialPortParams(config.getBps(), config.getDataBits(), config.getStopBit(), config.getParityBit());
			GuiLogger.debug(getClass(), "setSerialPortParams");
			serialPort.setDTR(DTR_OFF);
			GuiLogger.debug(getClass(), "setDTR");
			serialPort.notifyOnOutputEmpty(true);
			GuiLogger.debug(getClass(), "notifyOnOutputEmpty");
			result = true;
		} catch (Exception ex) {
			GuiLogger.printEx(ex);
			GuiLogger.error(getClass(), "Error setting event notification");
			result = false;
		}
		return result;
	}

	public void closeSerialPort() {
		if (serialPort != null) {
			serialPort.close();
		}
	}

	/**
	 * A send fails when no answer arrived before the timeout, or when byte 0 is one of the flag
	 * letters and byte 1 is a carriage return; withUFlag adds the U flag. Example: the reply "N\r"
	 * fails, while "N12\r" passes because byte 1 is not a carriage return.
	 */
	protected boolean checkSendFailed(final boolean withUFlag) {
		boolean toReturn;
		if (receivedAnswer) {
			boolean tmpRes;
			tmpRes = (78 == mainReadBuffer[0] || 70 == mainReadBuffer[0] || 73 == mainReadBuffer[0] || 88 == mainReadBuffer[0] || 69 == mainReadBuffer[0]); // flag N / F / I / X / E
			if (withUFlag) {
				tmpRes = tmpRes || (85 == mainReadBuffer[0]); // flag U
			}
			toReturn = (tmpRes && (CARRIAGE_RETURN == mainReadBuffer[1]));
			if (toReturn) {
				GuiLogger.error(getClass(), "The answere is :" + (char) mainReadBuffer[0]);
			}
		} else {
			toReturn = true;
			GuiLogger.error(getClass(), "Timeout waiting the answer from mifare reader");
		}
		return toReturn;
	}

	/**
	 * A reply is complete only when the last byte of this chunk is a carriage return; a carriage
	 * return in the middle of a chunk does not end it. The text kept in outputString includes that
	 * carriage return.
	 */
	public void manageDataReceived(final int num, final byte[] dati){
		System.arraycopy(dati, 0, mainReadBuffer, pointerMainReadBuffer, num);
		pointerMainReadBuffer += num;
		if (dati[num - 1] == CARRIAGE_RETURN) {
			GuiLogger.debug(getClass(), "CARRIAGE_RETURN - Num byte read=" + pointerMainReadBuffer);
			outputString = new String(mainReadBuffer, 0, pointerMainReadBuffer);
			GuiLogger.debug(getClass(), outputString);
			pointerMainReadBuffer = 0;
			synchronized (this) {
				// Both the notify and the flag are set inside one synchronized block, and the
				// sender rechecks the flag after it wakes, so their order here does not matter.
				notify();
				receivedAnswer = true;
			}
		}
	}

	protected synchronized void sendToMifare(final String code) {
		GuiLogger.debug(getClass(), "Sending \"" + code + "\" to " + serialPort.getName());
		// The flag is cleared before writing so that a reply to an earlier command is not taken as
		// this command's answer.
		receivedAnswer = false;
		try {
			outputStream.write(code.getBytes("US-ASCII"));
			outputStream.flush();
			synchronized (this) {
				receivedAnswer = false;
				long firstTime = System.currentTimeMillis();
				// The loop guards against spurious wakeups and early notifies. wait releases the
				// monitor so that manageDataReceived can enter and set the flag.
				while (!receivedAnswer && System.currentTimeMillis() - firstTime < timeoutWaitAnswere) {
					wait(timeoutWaitAnswere);
				}
			}
		} catch (InterruptedException ex) {
			// Restores the interrupt status so that the caller's next sleep or wait notices it.
			Thread.currentThread().interrupt();
		} catch (Exception ex) {
			GuiLogger.printEx(ex);
		}
	}

	public String createLogin(final boolean customEncrypt, final String numBlockHexa) {
		return createLogin(customEncrypt, numBlockHexa, passwordKeyA, MifareWriterConstants.TypePasswordKey.KEY_A);
	}

	private void configurePasswordKey() {
		passwordKeyA = configurePasswordKey(config.getLoginPasswordKeyA());
	}

	/**
	 * Returns DIM_SINGL_WRT_CHAR characters starting at start; substring throws if the string is
	 * shorter than that.
	 */
	public static String convertArray(String aString, int start) {
		return aString.substring(start, start + DIM_SINGL_WRT_CHAR);
	}

	/**
	 * Reloads the plant settings on every call and sleeps for the configured delay in
	 * milliseconds; an interruption is only logged.
	 */
	public static void waitBetweenLogin() {
		PlantSettings settings = new PlantSettings();
		ServiceManager.instance().loadSettings(PlantSettings.CFG_SETTINGS_NAME, settings);
		final int biomWaitBeforeLogin = settings.getBiomWaitBeforeLogin();
		try {
			Thread.sleep(biomWaitBeforeLogin);
		} catch (InterruptedException e) {
			GuiLogger.printEx(e);
		}
	}

	/**
	 * Rounds the template data length up to whole blocks and adds the first data block. That total
	 * is then rounded up to whole sectors of NUM_BLOCK_WRITABLE_IN_SECTOR blocks and scaled by
	 * DIM_SECTOR, less one for the zero-based index. Example: if 3 blocks are writable per sector
	 * and a sector has 4 blocks, a total of 7 rounds up to 3 sectors, giving 3*4-1 = 11.
	 */
	public static int calcLastTrailingBlock(boolean is1kCard, int firstDataWriteBlock) {
		int sizeCard;
		if(is1kCard){
			sizeCard = (BORDER_CHANGE_SECTOR_SIZE + 1) * 2;
		} else {
			sizeCard = (BORDER_CHANGE_SECTOR_SIZE + 1) * 3;
		}
		int dataLen = (sizeCard + DIM_END_TEMPLATE) * MAX_TEMPLATE_IN_CARD + DIM_STARTING_INFO;
		int numBlockDataLength = (dataLen / DIM_BLOCK) + (dataLen % DIM_BLOCK == 0 ? 0 : 1);
		int lastBlockTrailingNum = firstDataWriteBlock + numBlockDataLength;
		lastBlockTrailingNum = ((lastBlockTrailingNum / NUM_BLOCK_WRITABLE_IN_SECTOR) + (lastBlockTrailingNum % NUM_BLOCK_WRITABLE_IN_SECTOR == 0 ? 0 : 1))
				* DIM_SECTOR - 1;
		return lastBlockTrailingNum;
	}

	/**
	 * @param inputStream the inputStream to set
	 */
	public final void setInputStream(InputStream inputStream) {
		this.inputStream = inputStream;
	}

	public InputStream getInputStream() {
		return inputStream;
	}

	/**
	 * @return the outputStream
	 */
	public final OutputStream getOutputStream() {
		return outputStream;
	}

	/**
	 * @param outputStream the outputStream to set
	 */
	public final void setOutputStream(OutputStream outputStream) {
		this.outputStream = outputStream;
	}

	/**
	 * @return the outputString
	 */
	public final String getOutputString() {
		return outputString;
	}

	/**
	 * @param outputString the outputString to set
	 */
	public final void setOutputString(String outputString) {
		this.outputString = outputString;
	}

	/**
	 * @return the receivedAnswer
	 */
	public final boolean isReceivedAnswer() {
		return receivedAnswer;
	}

}
