package axs.gui.apps.biometric.xatlas.write.mifare;

import axs.gui.bean.editors.varied.MifareWriterConfigurationPanel;
import axs.gui.managers.GuiManager;
import axs.gui.thread.AxsWorker;
import axs.gui.util.GuiLogger;
import axs.wsm.beans.MifareWriterConfiguration;

import gnu.io.CommPortIdentifier;
import gnu.io.SerialPort;
import gnu.io.SerialPortEvent;
import gnu.io.SerialPortEventListener;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Testa la comunicazione con il lettore/scrittore di Mifare utilizzando una serie di comandi
 */
public class TestMifareSerialComunication extends AxsWorker
		implements SerialPortEventListener, MifareWriterConstants {
	private SerialPort serialPort;
	private OutputStream outputStream;
	private InputStream inputStream;
	/** Buffer containing the data read from the serial port */
	private byte[] mainReadBuffer = new byte[100];
	// Pointer to the main read buffer
	private int pointerMainReadBuffer = 0;
	protected boolean receivedAnswer;
	protected final int timeoutWaitAnswere;
	protected MifareWriterConfigurationPanel parent;
	protected MifareWriterConfiguration config;
	private CommPortIdentifier portId;
	private String outputText;
	protected byte idFinalMessage=0x0; 

	public TestMifareSerialComunication(CommPortIdentifier portId,
			MifareWriterConfigurationPanel parent,MifareWriterConfiguration config) {
		super();
		this.parent=parent;
		this.config=config;
		timeoutWaitAnswere=config.getTimeoutWaitAnswer();
		this.portId=portId;
	}

	@Override
	public Object doWork() {
		boolean result=false;
		
		try {
			if (init()) 
				result=communication();
		}
		finally
		{
			// Runs whether or not init succeeded; serialPort is set as soon as the port opens, so
			// a port opened before a later setup step failed is still released here.
			if (serialPort!=null)
				serialPort.close();
			// The card reader trackers are restarted unconditionally, even after a failed test.
			GuiManager.getCardReadersManager().startupTrackers(); //riattivo i tracker dei lettori
		}

		// outputText is the last complete reply, including its trailing '\r', or null if none
		// arrived.
		return new FinalOutput(this,result,outputText,idFinalMessage);
	}
	
	/**
	 * Setup della porta seriale con l'id precedentemente configurato
	 */
	private  boolean init() {
		try {
			// Any exception in this sequence makes init return false, and doWork then skips
			// communication.
			serialPort = (SerialPort)portId.open(this.getClass().getName(),config.getTimeoutOpenPort());
			GuiLogger.debug(this.getClass(), "open port");
			outputStream = serialPort.getOutputStream();
			GuiLogger.debug(this.getClass(), "getOutputStream");
			inputStream = serialPort.getInputStream();
			GuiLogger.debug(this.getClass(), "getInputStream");
			serialPort.addEventListener(this);
			GuiLogger.debug(this.getClass(), "addEventListener");
			serialPort.notifyOnDataAvailable(true);
			GuiLogger.debug(this.getClass(), "notifyOnDataAvailable");
			serialPort.setSerialPortParams(config.getBps(),
					 					   config.getDataBits(),
										   config.getStopBit(),
										   config.getParityBit());
			GuiLogger.debug(this.getClass(), "setSerialPortParams");
			serialPort.setDTR(false);
			GuiLogger.debug(this.getClass(), "setDTR");
			serialPort.notifyOnOutputEmpty(true);
			GuiLogger.debug(this.getClass(), "notifyOnOutputEmpty");
			return true;
		} catch (Exception e) {
			GuiLogger.printEx(e);	
			GuiLogger.error(this.getClass(), "Error setting event notification");
			
		}
		return false;
	}
	
	/**
	 * Verifica che i dati siano stati ricevuti correttamente.
	 * 
	 * @param calledAfterTest se true anche la risposta 'U' viene considerata un errore
	 * @return true if there is an error
	 */
	protected boolean checkSendFailed(boolean calledAfterTest) {
		boolean failed=false;
		boolean correct=false;
		// A reply counts as a failure only when its first byte is one of these codes and the
		// second byte is '\r'; any other reply is taken as success.
		if (receivedAnswer){
			correct= ('N'==mainReadBuffer[0] ||                //no tag
					  'F'==mainReadBuffer[0] ||                //auth. fail
					  'I'==mainReadBuffer[0] ||                //data integrity error
					  'X'==mainReadBuffer[0] ||                //write error
					  'E'==mainReadBuffer[0]);			     //write data failed--checksum error
			// 'U' is accepted as a reply code only in the test context.
			if (calledAfterTest)
				correct=correct || 'U'==mainReadBuffer[0];	 //fail timeout
			if (correct && '\r'==mainReadBuffer[1] ){
				failed=true;
				GuiLogger.error(this.getClass(), "The answere is :"+(char)mainReadBuffer[0]);
			}
		}
		else{
			// No '\r'-terminated reply arrived in time.
			failed=true;
			GuiLogger.error(this.getClass(), "Timeout waiting the answer from mifare reader");
		}
		return failed;
	}


	protected boolean communication() {
		boolean result=true;
		//test
		sendToMifare("v");
		if (checkSendFailed(true))
			result=false;
		return result;
	}
	
	
	@Override
	protected void allRight() {
		if (parent!=null) {
			FinalOutput result = (FinalOutput)getValue();
			boolean bResult = result.isbResult();
			String version = result.getReaderVersion();
			if (bResult)
				parent.setStatusText("Test succeded!  Writer version is:"+version);
			else
				parent.setStatusText("Test failed!");
		}		
	}
	
	/**
	 * Gestisce l'evento relativo alla ricezione di dati dalla porta seriale
	 * 
	 * @param serialPortEvent the event we received
	 */
	public void serialEvent(SerialPortEvent serialPortEvent) {
		switch (serialPortEvent.getEventType()) {
			case SerialPortEvent.BI:
				break;
			case SerialPortEvent.OE:
				break;
			case SerialPortEvent.FE:
				break;
			case SerialPortEvent.PE:
				break;
			case SerialPortEvent.CD:
				break;
			case SerialPortEvent.CTS:
				break;
			case SerialPortEvent.DSR:
				break;
			case SerialPortEvent.RI:
				break;
			case SerialPortEvent.OUTPUT_BUFFER_EMPTY:
				break;
			case SerialPortEvent.DATA_AVAILABLE:
				byte[] readBuffer = new byte[100];
				try {
					int numBytes=-1;
					// Drains everything available, in reads of at most 100 bytes.
					while (inputStream.available() > 0) {
						numBytes = inputStream.read(readBuffer);
						manageDataReceived(numBytes,readBuffer);
					}
				} catch (IOException e) {
					GuiLogger.printEx(e);
				}
				break;
		}
	}
	
	
	
	private void manageDataReceived(int numBytes, byte[] readBuffer) {
		// Copy data from buffer to main buffer
		System.arraycopy(readBuffer, 0, mainReadBuffer, pointerMainReadBuffer, numBytes);
		// A reply may arrive in several chunks: "AB" then "C\r" moves the pointer from 0 to 2,
		// then to 5, giving the text "ABC\r". A chunk ending in '\r' closes the reply and resets
		// the pointer.
		pointerMainReadBuffer = pointerMainReadBuffer + numBytes;

		// If carriage return is found, then whole data block is received
		if (readBuffer[numBytes - 1] == '\r') {
			GuiLogger.debug(this.getClass(), "CARRIAGE_RETURN" + " - " + "Num byte read=" + pointerMainReadBuffer);
			outputText = new String(mainReadBuffer, 0, pointerMainReadBuffer);
			GuiLogger.debug(this.getClass(), outputText);

			// Set pointer to zero
			pointerMainReadBuffer = 0;
			// Setting the flag after notify is harmless: the waiting thread cannot recheck it
			// until this block releases the lock.
			synchronized (this) { 
				//risveglio il thread in attesa ma mi riprendo il lock alla fine
				notify();
				receivedAnswer =true;
			} 
		}
	}
	
	/**
	 * Invia il messaggio al device seriale Mifare
	 */
	protected synchronized void sendToMifare(String outputText){
		// il comando può contenere le chiavi della carta: si registra solo comando e numero di blocco
		String loggedText = outputText != null && outputText.length() > 3 ? outputText.substring(0, 3) + "..." : outputText;
		GuiLogger.debug(this.getClass(), "Sending \""+loggedText+"\" to "+serialPort.getName());
		// Cleared before writing so that an earlier reply cannot satisfy this wait.
		receivedAnswer=false;
		try{
			outputStream.write(outputText.getBytes("US-ASCII"));
			outputStream.flush();
			synchronized (this) { 
				receivedAnswer=false;
				//attendo la risposta al massimo per timeoutWaitAnswere millisecondi
				long waiting=System.currentTimeMillis();
				long finish=waiting;
				while (!receivedAnswer && finish-waiting<timeoutWaitAnswere){
					// wait releases this monitor, so serialEvent can enter its synchronized block;
					// the loop re-waits after early wakeups until the flag is set or
					// timeoutWaitAnswere ms have passed.
					wait(timeoutWaitAnswere);
					finish=System.currentTimeMillis();
				}
			} 
		}catch(Exception e){
			// On failure receivedAnswer stays false, so checkSendFailed reports a timeout.
			GuiLogger.printEx(e);
		}
	}
	
	protected String getOutputText() {
		return outputText;
	}

	protected boolean checkSendToMifare(String outputText, boolean calledAfterTest){
		sendToMifare(outputText);
		return checkSendFailed(calledAfterTest);
	}
}
