/*
 * Reads card swipes from a serial magnetic reader and hands each one to a listener. setup stores
 * the configuration and listener, then opens and configures the port with this object as its event
 * listener, and tearDown closes the port. Each data-available event appends bytes to a shared
 * buffer until a carriage return (13) arrives. That complete line is decoded as strict ASCII,
 * trimmed by cleanBuffer and passed to cardRead, except the first line after setup, which is
 * discarded.
 */
package axs.gui.thread.reader;

import axs.gui.util.GuiLogger;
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

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.charset.CharacterCodingException;
import java.nio.charset.Charset;
import java.nio.charset.CharsetDecoder;
import java.nio.charset.CodingErrorAction;

public class MagneticSerialReaderStrategy implements ReaderStrategy, SerialPortEventListener {

	/**
	 * Strict ASCII: malformed or unmappable bytes raise CharacterCodingException instead of being
	 * replaced, and parseData then drops the read.
	 */
	private final CharsetDecoder decoder;
	/**
	 * Keeps bytes across serial events, since one swipe can arrive over several DATA_AVAILABLE
	 * events.
	 */
	private final ByteArrayOutputStream buffer;
	private SerialPort serialPort;
	private CardReaderDataListener listener;
	private SerialReaderConfiguration configuration;
	/**
	 * True from setup until the first carriage-return-terminated line, which is thrown away rather
	 * than parsed.
	 */
	private boolean startCommunication;

	public MagneticSerialReaderStrategy() {
		decoder = Charset.forName("US-ASCII").newDecoder();
		decoder.onMalformedInput(CodingErrorAction.REPORT);
		decoder.onUnmappableCharacter(CodingErrorAction.REPORT);
		buffer = new ByteArrayOutputStream();
	}

	@Override
	public void setup(ReaderConfiguration configuration, CardReaderDataListener listener) throws ReaderStartupException {
		if (configuration==null||listener==null)
			throw new NullPointerException();
		// The cast throws ClassCastException for any configuration that is not a
		// SerialReaderConfiguration.
		this.configuration=(SerialReaderConfiguration)configuration;
		this.listener=listener;
		startCommunication = true;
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
		try {
			GuiLogger.info(this.getClass(), "Initializing port");
			// open waits up to 2000 ms for the port, and findPort rejects unknown or non-serial
			// names; any failure here becomes a ReaderStartupException.
			serialPort = (SerialPort)findPort(configuration.getPort()).open("Read Thread", 2000);
			serialPort.addEventListener(this);
			serialPort.setSerialPortParams(
					configuration.getBps(), 
					configuration.getDataBits(), 
					configuration.getStopBit(), 
					configuration.getParityBitControl());
			serialPort.notifyOnDataAvailable(true);
			GuiLogger.info(this.getClass(), "Port initialized");
		} catch (Exception e) {
			GuiLogger.error(this.getClass(), "Initialization of port + \""+configuration.getPort()+"\" failed.");
			GuiLogger.printEx(e);
			throw new ReaderStartupException(e);
		}
	}
	
	private void closePort() {
		if (serialPort!=null){
			GuiLogger.debug(this.getClass(), "Closing port...");
			serialPort.close();
			GuiLogger.debug(this.getClass(), "Port closed.");
			// Nulling the field makes a second tearDown a no-op.
			serialPort=null;
		}
	}

	@Override
	public void serialEvent(SerialPortEvent event) {
		try {
			GuiLogger.debug(this.getClass(), "Serial event: "+event.getEventType()+" - "+event.getNewValue());
			int message=0;
			switch (event.getEventType()) {
			case SerialPortEvent.DATA_AVAILABLE: {
				InputStream inputStream = serialPort.getInputStream();
				// The loop stops right after a carriage return so the completed line can be
				// handled; without a 13, the bytes stay in buffer for the next event.
				while(inputStream.available()>0&&message!=13){
					message=inputStream.read();
					buffer.write(message);
					GuiLogger.debug(this.getClass(),"Byte read: "+message+" (0x"+CoreUtils.hex(MathUtils.getByte(message))+")");
				}
				if(message!=13){
					break;
				}else{
					if(!startCommunication){
						CardReaderData data = parseData();				
						GuiLogger.debug(this.getClass(),"Card read");
						buffer.reset();
						// A null result means the line failed ASCII decoding, so it is dropped
						// without notifying the listener.
						if (data != null)
							listener.cardRead(data);
					}else{
						buffer.reset();
						startCommunication = false;
						GuiLogger.debug(this.getClass(),"skip string from initial comunication");
					}
					
				}
				break;
			}
			default:
				break;
			}
		} catch (IOException e) {
			GuiLogger.printEx(e);
		}
	}
	
	private CardReaderData parseData() {
		String strData=null;
		byte[] bytes = buffer.toByteArray();
		buffer.reset();
		try {
			// Covers every byte except the trailing carriage return; the array holds at least that
			// one byte, so the length is never negative.
			ByteBuffer bb = ByteBuffer.wrap(bytes, 0, bytes.length-1);
			strData = decoder.decode(bb).toString();
		} catch (CharacterCodingException e) {
			GuiLogger.error(this.getClass(), "Failed to decode incoming stream of data.");
			GuiLogger.printEx(e);
			return null;
		}
		return new CardReaderData(bytes, cleanBuffer(strData), configuration.getEnrollModality());
	}
	
	/**
	 * Given a String identifying a serial port, return a <code>CommPortIdentifier</code> if found.
	 * @param portName A String representing a serial port.
	 * @return a <code>CommPortIdentifier</code> if the port name provided is the name of a serial port
	 * @throws NoSuchPortException if the port could not be found
	 * @throws ReaderStartupException if the port is not a serial port
	 */
	private CommPortIdentifier findPort(String portName) throws NoSuchPortException,ReaderStartupException {
		//Obtain a CommPortIdentifier object for the port you want to open
		GuiLogger.debug(this.getClass(), "Looking for port \""+portName+"\"...");
		CommPortIdentifier portIdentifier = CommPortIdentifier.getPortIdentifier(portName);
		// getPortIdentifier already throws NoSuchPortException for an unknown name, and this check
		// rejects ports of any other type.
		if(portIdentifier.getPortType()==CommPortIdentifier.PORT_SERIAL){
			GuiLogger.debug(this.getClass(),"Found serial port "+portIdentifier);
			return portIdentifier;
		} else {
			throw new ReaderStartupException("Port "+portIdentifier+" is not a serial port.");
		}
	}
	
	/**
	 * Keeps only the text between the last ';' and the last '?'.
	 */
	private String cleanBuffer(String strData){
		// For example, "%AB?;1234?" gives start 5 and end 9, so the result is "1234". If there is
		// no '?' after the last ';', end becomes the string length, and if there is no ';', start
		// is 0.
		int startIndex = strData.lastIndexOf(";")+1;
		int endIndex = strData.lastIndexOf("?");
		if (endIndex < startIndex)
			endIndex = strData.length();
		String strCleaned = strData.substring(startIndex,endIndex);	
		GuiLogger.debug(this.getClass(), "buffer: original="+strData+" -  cleaned="+strCleaned);		
		return strCleaned;
	}	

}
