/*
 * Drives a card reader over a serial port using length-prefixed frames. setup opens and configures
 * the port, and a one-shot Swing timer then sends the autoread command. Serial events collect the
 * reply byte by byte into a buffer that is kept between events. When a frame is complete it is
 * parsed into a hex code string and the buffer is cleared; unless feedbackAutoRead was set, the
 * timer is restarted and the listener is called. Both the timer and the serial event callback use
 * the port, so tearDown stops the timer before it closes the port.
 */
package axs.gui.thread.reader;

import axs.util.CoreUtils;
import axs.util.MathUtils;
import axs.wsm.beans.ReaderConfiguration;
import axs.wsm.beans.SerialReaderConfiguration;
import axs.wsm.data.CardReaderData;

import gnu.io.CommPortIdentifier;
import gnu.io.NoSuchPortException;
import gnu.io.SerialPort;
import gnu.io.SerialPortEvent;
import gnu.io.SerialPortEventListener;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.Charset;
import java.nio.charset.CharsetDecoder;
import java.nio.charset.CodingErrorAction;

import javax.swing.Timer;

import org.apache.log4j.Logger;

public class LegicSerialReaderStrategy implements 
													ReaderStrategy, 
													SerialPortEventListener,
													ActionListener{
	
	private static final byte CMD_MSG_OK = 0x79;
	private static final byte[] CMD_AUTOREAD = {0x03, CMD_MSG_OK, 0x00, 0x7A};
	/**
	 * Offsets into a received frame. Byte 0 holds the frame length minus one, and byte 1 is the
	 * command byte compared against CMD_MSG_OK. Byte 4 is both the count of code bytes and the
	 * autoread flag that parseData checks.
	 */
	private static final byte INDEX_LEN_TOTAL_MSG = 0;
	private static final byte INDEX_CMD = 1;
	private static final byte INDEX_LEN_CODE_MSG = 4;
	private static final byte INDEX_CHECK_AUTOREAD = 4;
	private static final byte VALUE_IS_AUTOREAD = 0x79;
	
	private SerialPort serialPort;
	private ByteArrayOutputStream buffer;
	/**
	 * Number of bytes of the current frame read so far. Together with buffer it persists across
	 * serial events, so a frame split over several events is still assembled.
	 */
	private int indexArray;
	private CardReaderDataListener listener;
	private SerialReaderConfiguration configuration;
	private CharsetDecoder decoder;
	private Logger logger = Logger.getLogger("ReaderStrategy."+this.getClass());
	private OutputStream outputStream;
	private Timer timer;
	/**
	 * Set by each parseData call. When true, the last frame suppresses both the listener call and
	 * the next autoread command.
	 */
	private boolean feedbackAutoRead;

	public LegicSerialReaderStrategy() {
		decoder = Charset.forName("US-ASCII").newDecoder();
		decoder.onMalformedInput(CodingErrorAction.REPORT);
		decoder.onUnmappableCharacter(CodingErrorAction.REPORT);
		buffer = new ByteArrayOutputStream();
		// A Swing Timer repeats by default; actionPerformed stops it on each tick, so each start
		// sends one command 10 ms later.
		timer = new Timer(10, this);
	}

	@Override
	public void setup(ReaderConfiguration configuration, CardReaderDataListener listener) throws ReaderStartupException {
		if (configuration==null||listener==null)
			throw new NullPointerException();
		this.configuration=(SerialReaderConfiguration)configuration;
		this.listener=listener;
		openPort();
	}

	@Override
	public void reset() throws ReaderStartupException {
	}
	
	@Override
	public void tearDown() {
		closePort();
	}
	
	private void openPort() throws ReaderStartupException {
		String port=configuration.getPort();
		try {
			logger.info("Initializing port");
			serialPort = (SerialPort)findPort(port,logger).open("Read Thread", 2000);
			serialPort.addEventListener(this);
			serialPort.setSerialPortParams(
					configuration.getBps(), 
					configuration.getDataBits(), 
					configuration.getStopBit(), 
					configuration.getParityBitControl());
			serialPort.notifyOnDataAvailable(true);
			outputStream=serialPort.getOutputStream();
			// The buffer is cleared before the timer sends the first command, so the reply is read
			// from a frame boundary.
			resetArray();
			timer.start();
			logger.info("Port initialized");
		} catch (Exception e) {
			logger.error("Initialization of port + \""+port+"\" failed.",e);
			throw new ReaderStartupException(e);
		}
	}
	
	private void closePort() {
		// The timer is stopped first so that actionPerformed does not write to the output stream
		// while it is being closed.
		waitTimerStopped();
		if (serialPort!=null){
			logger.debug("Closing port...");
			try {
				outputStream.close();
			} catch (IOException e) {
			}
			outputStream=null;
			serialPort.close();
			logger.debug("Port closed.");
			serialPort=null;
			resetArray();
		}
	}

	private void waitTimerStopped() {
		// Stops the timer and re-checks every 100 ms until isRunning reports false; interrupts are
		// ignored, so the loop keeps waiting.
		while(timer.isRunning()){
			timer.stop();
			try {
				Thread.sleep(100);
			} catch (InterruptedException e) {
			}
		}
		
	}

	@Override
	public void serialEvent(SerialPortEvent event) {
		try {
			logger.debug("Serial event: "+event.getEventType()+" - "+event.getNewValue());
			int message;
			switch (event.getEventType()) {
			case SerialPortEvent.DATA_AVAILABLE:
				InputStream inputStream = serialPort.getInputStream();
				// Reads only up to the end of the current frame, so bytes of a following frame
				// stay in the stream.
				while(inputStream.available()>0&&loopCondition()){
					message=inputStream.read();
					buffer.write(message);
					indexArray++;
					logger.debug("Byte read: "+message+" (0x"+CoreUtils.hex(MathUtils.getByte(message))+")");
				}
				// Example: a first byte of 0x05 gives a total length of 6, so the frame is parsed
				// once the sixth byte has been read.
				if(buffer.size()>0&&indexArray==lengthTotalMessage()){
					CardReaderData data = parseData();
					logger.debug("Card read");
					resetArray();
					// On this path data is null whenever the command byte differed from
					// CMD_MSG_OK, and it is still passed on. Restarting the timer queues the next
					// autoread command.
					if (!feedbackAutoRead) {
						timer.start();
						
						//only the "primary" cards are sent
						listener.cardRead(data);
					}
				}
				break;
			default:
				break;
			}
		} catch (IOException e) {
			logger.error("",e);
		}
	}
	
	private boolean loopCondition(){
		// The indexArray==0 test short-circuits first, so lengthTotalMessage never reads byte 0 of
		// an empty buffer.
		return indexArray==0
		||(buffer.size()>0&&indexArray<lengthTotalMessage());
	}
	
	private int lengthTotalMessage(){
		// Byte 0 counts the bytes after itself, hence the added one. The buffer must already hold
		// at least one byte.
		return (buffer.toByteArray()[INDEX_LEN_TOTAL_MSG])
		+1;
	}

	private CardReaderData parseData() {
		byte[] byteArray = buffer.toByteArray();		
		// When the command byte differs from CMD_MSG_OK the frame yields null. If byte 4 also
		// equals VALUE_IS_AUTOREAD, feedbackAutoRead is set.
		boolean feedbackOk = (byteArray[INDEX_CMD] != CMD_MSG_OK);
		feedbackAutoRead = feedbackOk && (byteArray[INDEX_CHECK_AUTOREAD] == VALUE_IS_AUTOREAD);
		
		if (feedbackOk) {
			return null;
		}

		byte contaCaratteri = byteArray[INDEX_LEN_CODE_MSG];
		StringBuilder sb = new StringBuilder();
		// Byte 4 gives the number of code bytes that follow it; for example, a count of 2 with
		// bytes 0x0A and 0xFF gives "0AFF".
		for (int j = 1; j <= contaCaratteri; j++) {
			sb.append(generateHexString(byteArray[INDEX_LEN_CODE_MSG + j]));
		}
		String output = sb.toString();

		return new CardReaderData(byteArray, output, configuration.getEnrollModality());
	}
	
	/**
	 * Given a String identifying a serial port, return a <code>CommPortIdentifier</code> if found.
	 * @param portName A String representing a serial port.
	 * @return a <code>CommPortIdentifier</code> if the port name provided is the name of a serial port
	 * @throws NoSuchPortException if the port could not be found
	 * @throws ReaderStartupException if the port is not a serial port
	 */
	private static CommPortIdentifier findPort(String portName,Logger logger) throws NoSuchPortException,ReaderStartupException {
		//Obtain a CommPortIdentifier object for the port you want to open
		logger.debug("Looking for port \""+portName+"\"...");
		CommPortIdentifier portIdentifier = CommPortIdentifier.getPortIdentifier(portName);
		if(portIdentifier.getPortType()==CommPortIdentifier.PORT_SERIAL){
			logger.debug("Found serial port "+portIdentifier);
			return portIdentifier;
		} else {
			throw new ReaderStartupException("Port "+portIdentifier+" is not a serial port.");
		}
	}
	
	private void resetArray(){
		indexArray = 0;
		buffer.reset();
	}
	
	private void sendCommandAutoread() {
		// Does nothing once closePort has cleared outputStream; write errors are only logged.
		if(outputStream!=null)
			try {              				
				outputStream.write(CMD_AUTOREAD);	
				outputStream.flush();
				logger.debug("sendCommandAutoread done");
			} catch (IOException e) {
				logger.error("",e);
			}		
	}
	
	/**
	 * Converts a byte into a padded, upper-case hexadecimal string.
	 * 
	 * @return the byte converted into a hexadecimal String.
	 */
	private String generateHexString(byte myByte) {
		
		int intValue = 0x00;
		// Masking removes sign extension: (byte)0xA5 is -91 but becomes 165 and prints as "A5".
		// Single digits are padded, so 0x0A gives "0A".
		intValue = myByte & 0xFF;

		String hex = Integer.toHexString(intValue).toUpperCase();
		if (hex.length() < 2) {
			hex = "0" + hex;
		}
		return hex;
	}

	@Override
	public void actionPerformed(ActionEvent event) {
		Object source = event.getSource();
		// Events from any other source are ignored.
		if(timer.equals(source)){
			timer.stop();
			sendCommandAutoread();
		}
	}

}
