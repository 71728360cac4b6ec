/*
 * Polls a UHF tag reader over a serial port and reports tag reads to a listener. After setup opens
 * the port, a Swing timer writes a tag-ID request about once a second, and serial events feed
 * every received byte into manageMessage. The parser keeps its state in start, length, index and
 * bufferMsg between events, so one frame may span several reads: start byte 0x2A, a length byte,
 * that many payload bytes, then a checksum byte. Checked frames whose first payload byte is 0xE0
 * become CardReaderData, and repeats of the same tag inside the filter window are suppressed.
 */
package axs.gui.thread.reader;

import axs.gui.util.GuiLogger;
import axs.util.TextUtils;
import axs.wsm.beans.ReaderConfiguration;
import axs.wsm.beans.SerialReaderConfiguration;
import axs.wsm.data.CardReaderData;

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

public class UHFSerialReaderStrategy implements ReaderStrategy, SerialPortEventListener, ActionListener {

	private static final int UHF_MSG_START		=0x2A;
	private static final int UHF_EVENT_TAG_ID	=0xE0;
	/**
	 * The request uses the framing the parser expects: start byte, length 2, payload 0x4d 0x00,
	 * then checksum 0x4d, the low byte of 0x4d + 0x00.
	 */
	private static final byte[] MSG_ASK_TAG_ID=new byte[]{UHF_MSG_START,0x02,0x4d,0x00,0x4d};
	private static final int POLLING_TIME = 1000;	//polling for send a request where asking back the tag_id 
	private static final long FILTER_TIME = 2000; 	//if the same card is sent before that time gone, it is filtered and lost
	
	private final CharsetDecoder decoder;
	private final ByteArrayOutputStream bufferLog;
	private SerialPort serialPort;
	private CardReaderDataListener listener;
	private SerialReaderConfiguration configuration;
	private boolean start;
	/**
	 * Holds the payload length from the frame's second byte; 0 means that byte has not been read
	 * yet.
	 */
	private int length;
	private ByteArrayOutputStream bufferMsg;
	/**
	 * Counts payload bytes collected so far; once it equals length, the next byte is the checksum.
	 */
	private int index;
	private Timer timer;
	private CardReaderData lastData;
	/**
	 * Starts at 0, so the first tag always passes the time filter.
	 */
	private long lastTime;
	OutputStream outputStream;
	
	public UHFSerialReaderStrategy() {
		decoder = Charset.forName("US-ASCII").newDecoder();
		decoder.onMalformedInput(CodingErrorAction.REPORT);
		decoder.onUnmappableCharacter(CodingErrorAction.REPORT);
		bufferLog = new ByteArrayOutputStream();
		bufferMsg = new ByteArrayOutputStream();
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
		try {
			GuiLogger.info(this.getClass(), "Initializing port");
			serialPort = (SerialPort)SerialReaderUtility.findPort(configuration.getPort()).open("Read Thread", 2000);
			serialPort.addEventListener(this);
			serialPort.setSerialPortParams(
					configuration.getBps(), 
					configuration.getDataBits(), 
					configuration.getStopBit(), 
					configuration.getParityBitControl());
			serialPort.notifyOnDataAvailable(true);
			outputStream=serialPort.getOutputStream();
			GuiLogger.info(this.getClass(), "Port initialized");
		} catch (Exception e) {
			GuiLogger.error(this.getClass(), "Initialization of port + \""+configuration.getPort()+"\" failed.");
			GuiLogger.printEx(e);
			throw new ReaderStartupException(e);
		}
		
		// This is reached only when the port opened without error, so a failed setup starts no
		// polling.
		startTimer();
	}
	
	private void closePort() {
		// Polling stops before the port closes; timer stays null if openPort failed, which is why
		// stopTimer checks it.
		stopTimer();
		if (serialPort!=null){
			GuiLogger.debug(this.getClass(), "Closing port...");
			serialPort.close();
			GuiLogger.debug(this.getClass(), "Port closed.");
			serialPort=null;
		}
	}
	

	@Override
	public void serialEvent(SerialPortEvent event) {
		try {
			GuiLogger.debug(this.getClass(), "Serial event: "+event.getEventType()+" - "+event.getNewValue());
			if(event.getEventType()==SerialPortEvent.DATA_AVAILABLE){
				int message;
				switch (event.getEventType()) {
				case SerialPortEvent.DATA_AVAILABLE:
					bufferLog.reset();
					InputStream inputStream = serialPort.getInputStream();
					while(inputStream.available()>0){
						message=inputStream.read();
						manageMessage(message);
						bufferLog.write(message);
					}
					GuiLogger.debug(this.getClass(), "Read= "+readBuffer(bufferLog.toByteArray()));
					break;
				default:
					break;
				}
			}
		} catch (IOException e) {
			GuiLogger.printEx(e);
		}
	}
	
	/**
	 * Feeds one received byte into the message parser: start byte, length byte,
	 * payload bytes and finally the checksum byte.
	 */
	private void manageMessage(int message){
		// Outside a frame, every byte except the start byte is ignored, and a start byte clears
		// any earlier payload.
		if(!start&&message==UHF_MSG_START){
			start=true;
			length=0;
			bufferMsg.reset();
			return;
		}else if(start){
			if(length==0){
				length=message;
				index=0;
				return;
			}else if(index==length){
				int crc = message;
				int sum = 0;
				byte[] dataOut = bufferMsg.toByteArray();
				// Bytes are signed, but masking the sum with 0xFF still gives the low 8 bits:
				// payload E0 01 sums to -31, and -31 & 0xFF is 0xE1.
				for(int i = 0; i<dataOut.length; i++ )	sum+=dataOut[i];			

				// On a bad checksum the frame is dropped and the parser waits for the next start
				// byte.
				if (crc != (sum&0xFF)) {					
					GuiLogger.error(this.getClass(), "CRC error:[crc="+crc+"][sum="+sum+"]");
					start=false;
					return;
				}
				GuiLogger.debug(this.getClass(), "Message= "+readBuffer(dataOut));
				if((dataOut[0]&0xFF)==UHF_EVENT_TAG_ID){
					GuiLogger.info(this.getClass(), "The message is event 0xE0 - TAG_ID");
					CardReaderData readerData = parseData(dataOut);
					long time = System.currentTimeMillis();
					//Filter time
					if(time-lastTime>FILTER_TIME || (lastData!=null&&!lastData.getNibbles().equalsIgnoreCase(readerData.getNibbles()))){
						GuiLogger.info(this.getClass(), "Card read="+readBuffer(dataOut));
						listener.cardRead(readerData);
						lastData = readerData;
						lastTime = time;
					}
				}
				start=false;
			}else{
				bufferMsg.write(message);
				index++;
				return;
			}
		}
	}
	
	private CardReaderData parseData(byte[] dataOut) {
		String tag_id = "";
		for (int i = 2; i < dataOut.length; i++) {
			// The first two payload bytes are skipped. OR-ing in 0x100 and dropping the first hex
			// digit pads each byte to two digits: 0x0A gives "10a", which becomes "0A".
			int tmp = dataOut[i] & 0xFF | 0x100;
			tag_id += Integer.toHexString(tmp).substring(1).toUpperCase();
		}
		return new CardReaderData(dataOut, tag_id, configuration.getEnrollModality());
	}
	
	private String readBuffer(byte[] byteBuffer){
		String s = "";
		for(int i=0;i<byteBuffer.length;i++){
			int sos = byteBuffer[i] & 0xFF | 0x100;
			s+="(0x"+Integer.toHexString(sos).substring(1).toUpperCase()+")";
		}
		TextUtils.getHexString(byteBuffer);
		return s;
	}
	
	private void stopTimer() {
		if (timer!=null){
			timer.stop();
		}			
	}
	
	private void startTimer() {
		timer = new Timer(POLLING_TIME,this);
		timer.start();
	}
	
	@Override
	public void actionPerformed(ActionEvent e) {
		// The timer is stopped for the write and restarted afterwards, so the next request comes a
		// full delay after this one. A failed write is logged and polling continues.
		timer.stop();
		try {
			outputStream.write(MSG_ASK_TAG_ID);
			GuiLogger.debug(this.getClass(), "Write= "+readBuffer(MSG_ASK_TAG_ID));
		} catch (IOException e1) {
			GuiLogger.printEx(e1);
		}
		timer.start();
	}

}
