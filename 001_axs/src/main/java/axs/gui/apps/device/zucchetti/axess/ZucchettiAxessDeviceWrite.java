/*
 * Writes a card through a serial device on a background AxsWorker. It renders a FreeMarker script
 * from the card data, waits for a card, sends "v" and then runs the script line by line. Each
 * command sent in sendToDevice blocks until the serial listener thread has collected an answer
 * ending in '\r' or the answer timeout elapses. The two threads share outputText, receivedAnswer
 * and mainBuffer, and hand over through this object's monitor. doWork always closes the port and
 * restarts the card trackers. allRight reports the result in a dialog unless noResultDialog is
 * set.
 */
package axs.gui.apps.device.zucchetti.axess;

import axs.gui.apps.biometric.xatlas.write.mifare.MifareWriterConstants;
import axs.gui.apps.biometric.xatlas.write.mifare.MifareWriterUtils;
import axs.gui.components.dialogs.AxsDialogs;
import axs.gui.managers.GuiManager;
import axs.gui.managers.ResourceManager;
import axs.gui.thread.AxsWorker;
import axs.gui.util.FileArchiveTemplateLoaderClient;
import axs.gui.util.GuiLogger;
import axs.gui.util.GuiUtils;
import axs.util.FileArchiveCategory;
import axs.wsm.beans.CardBean;
import axs.wsm.beans.StationDeviceBean;
import axs.wsm.beans.SystemUserBean;
import axs.wsm.beans.ZucchettiAxessDeviceConfiguration;

import com.google.common.base.Charsets;
import com.google.common.base.Splitter;

import freemarker.template.Configuration;
import freemarker.template.Template;
import freemarker.template.TemplateExceptionHandler;

import gnu.io.CommPortIdentifier;
import gnu.io.SerialPort;
import gnu.io.SerialPortEvent;
import gnu.io.SerialPortEventListener;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.StringWriter;
import java.nio.ByteBuffer;
import java.util.List;
import java.util.Properties;

import org.apache.log4j.Logger;

public class ZucchettiAxessDeviceWrite extends AxsWorker implements MifareWriterConstants {
	
	private static final Logger logger = GuiLogger.getLogger(ZucchettiAxessDeviceWrite.class);
	

	private static final String ANSWER_OK = "9000";

	private static final String START_LABEL = ":";
	private static final String SEPARATOR = "#";

	/**
	 * A single shared instance. doWork recognises a timeout by identity with this object, since
	 * coreWaiting throws exactly it.
	 */
	public static final Exception EX_TIMEOUT_IN_ANSWER_WAIT = new Exception("Timeout in answer wait"); 

	// definition of the table-driven command
	private final static String WAIT = "WAIT" + SEPARATOR;
	
	/**
	 * Script lines have the form NAME#argument, for example "WAIT#500", "WRITE#cmd" or
	 * "WRITEGOTO#cmd#target". Because the separator follows each name, "WRITEGOTO#x" does not
	 * match WRITE and "WAITRESTART#" does not match WAIT.
	 */
	private final static String LOGSCRIPT = "LOGSCRIPT" + SEPARATOR;
	private final static String WRITE = "WRITE" + SEPARATOR;
	private final static String WRITE_GOTO = "WRITEGOTO" + SEPARATOR;
	private final static String GOTO = "GOTO" + SEPARATOR;
	private final static String WAIT_RESTART = "WAITRESTART" + SEPARATOR;
	
	// declaration for RS232 communication
	private SerialPort serialPort;
	private final boolean noResultDialog;
	private OutputStream outputStream;
	private InputStream inputStream;

	/**
	 * Set by the listener thread and read by the sender, both under this object's monitor.
	 */
	private boolean receivedAnswer;
	private final int timeoutWaitAnswer;
	private final ZucchettiAxessDeviceConfiguration config;
	private final CommPortIdentifier portId;
	/**
	 * Last answer received from the device, or the error message of the operation.
	 */
	private String outputText = "";
	private final ZucchettiAxessScriptDataModel dataModel;
	/**
	 * Accumulates the bytes of one answer across several reads. It is flipped and cleared once a
	 * '\r' arrives, and holds at most 100 bytes per answer.
	 */
	private ByteBuffer mainBuffer = ByteBuffer.allocate(100);
	
	/**
	 * Runs on the serial library's event thread. It drains every available byte in reads of up to
	 * 100 and passes each chunk to manageDataReceived.
	 */
	private final SerialPortEventListener listener = new SerialPortEventListener() {
		public void serialEvent(SerialPortEvent portEvent) {
			switch (portEvent.getEventType()) {
				case SerialPortEvent.DATA_AVAILABLE:					
					byte[] readBuffer = new byte[100];
					try {
						int numBytes = -1; 
						while (inputStream.available() > 0) {
							numBytes = inputStream.read(readBuffer);
							if (numBytes > 0)
								manageDataReceived(numBytes, readBuffer);
						}
					} catch (IOException e) {
						GuiLogger.printEx(e);
					}
					break;
				default:
					break;
			}
		}
	}; 
	
	
	/**
	 * Entry point that shows result dialogs. A missing device bean does nothing, and runtime
	 * errors are logged and shown as an unknown-error dialog.
	 */
	public static void execute(CardBean cardBean, StationDeviceBean deviceBean) {
		try {
			if (deviceBean == null)
				return;
			ZucchettiAxessDeviceConfiguration config = getDeviceConfig(deviceBean);
			executeImpl(cardBean, config, false);
		} catch (RuntimeException e) {
			logger.error(e.getMessage(), e);
			AxsDialogs.unknownError(GuiManager.getFrame(), e);
		}
	}
	
	public static ZucchettiAxessDeviceWrite executeForPrinter(CardBean cardBean, ZucchettiAxessDeviceConfiguration config) {
		return executeImpl(cardBean, config, true);
	}

	/**
	 * throwOnError is used both as noResultDialog and, negated, as the last argument of
	 * foundPortId. The printer path therefore suppresses this class's dialogs. Returns null when
	 * no port is found; otherwise returns the started worker.
	 */
	private static ZucchettiAxessDeviceWrite executeImpl(CardBean cardBean,	ZucchettiAxessDeviceConfiguration config, boolean throwOnError) {
		String portName = config.getPort();
		CommPortIdentifier portId = MifareWriterUtils.foundPortId(GuiManager.getFrame(), portName, logger, ! throwOnError);
		if (portId == null) {
			return null;
		}
		logger.info("Found port " + portId.getName());
		SystemUserBean unknownUser = (SystemUserBean) GuiUtils.getValidBean(cardBean.getUserId(), cardBean.getUserType());
		ZucchettiAxessScriptDataModel dataModel = new ZucchettiAxessScriptDataModel(cardBean, unknownUser, logger);
		ZucchettiAxessDeviceWrite writer = new ZucchettiAxessDeviceWrite(portId, config, dataModel, throwOnError);
		writer.start();
		return writer;
	}
	
	
	// constructor
	public ZucchettiAxessDeviceWrite(CommPortIdentifier portId, ZucchettiAxessDeviceConfiguration config, ZucchettiAxessScriptDataModel dataModel, boolean noResultDialog) {	
		this.config = config;
		this.timeoutWaitAnswer = config.getTimeoutWaitAnswer();
		this.portId = portId;
		this.dataModel = dataModel;
		this.noResultDialog = noResultDialog;
	} 

	
	public static ZucchettiAxessDeviceConfiguration getDeviceConfig(StationDeviceBean deviceBean) {
		Properties properties = deviceBean.getConfiguration();
		ZucchettiAxessDeviceConfiguration config = new ZucchettiAxessDeviceConfiguration();
		config.getBean().setConfiguration(properties);
		return config;
	}
	
	
	/**
	 * Loads the template named by the configured script id from the file archive and renders it
	 * with the card data model. The output is split into trimmed, non-empty lines. Any failure,
	 * including a template error rethrown by the handler, returns null, which doWork reports as an
	 * empty command list.
	 */
	private List<String> readScript(ZucchettiAxessScriptDataModel dataModel) {
		try {
			
			Configuration scriptConfiguration = new Configuration(Configuration.VERSION_2_3_22);
			scriptConfiguration.setTemplateLoader(new FileArchiveTemplateLoaderClient(true, FileArchiveCategory.SCRIPT_ZUCCHETTIAXESS_DEVICE));
			scriptConfiguration.setDefaultEncoding("UTF-8");
			scriptConfiguration.setURLEscapingCharset("UTF-8");
			scriptConfiguration.setTemplateExceptionHandler(TemplateExceptionHandler.RETHROW_HANDLER);
			scriptConfiguration.setLocalizedLookup(false);
			scriptConfiguration.setLogTemplateExceptions(false);
			scriptConfiguration.setAutoFlush(true);

			Template template = scriptConfiguration.getTemplate(config.getScriptId() + "");
            StringWriter stringWriter = new StringWriter();
			template.process(dataModel, stringWriter);
			Splitter splitter = Splitter.onPattern("\r?\n").omitEmptyStrings().trimResults();
			logger.info("script result =\n" + stringWriter.toString());
			return splitter.splitToList(stringWriter.toString());
		} catch (Exception e){
			GuiLogger.printEx(e);
			return null;
		}
	}
	 
	
	@Override
	public Object doWork(){
		// Card trackers are stopped while this worker owns the serial port, and the finally block
		// restarts them even when communication throws.
		GuiManager.getCardReadersManager().tearDownTrackers();
		FinalOutput out = null;
		boolean exito = false;
		try {
			
			List<String> numberOfScriptCommandList = readScript(dataModel);
			
			if (numberOfScriptCommandList == null) {
				outputText = "command list is empty";
				logger.error(outputText);			
			} else if (init()) {	
				try {
					exito = communication(numberOfScriptCommandList);
				} catch (Exception e) {
					// Exception does not override equals, so only the shared timeout instance
					// takes the second branch. Any other exception leaves exito false with
					// outputText as it was.
					if(! EX_TIMEOUT_IN_ANSWER_WAIT.equals(e)) {
						GuiLogger.printEx(e);
						exito = false;
					} else {
						out = new FinalOutput(EX_TIMEOUT_IN_ANSWER_WAIT);
					}
				}
			}
		} finally {
			// serialPort can be non-null even when init failed partway, so it is closed here in
			// every case.
			if(serialPort != null){
				serialPort.close();
			}
			GuiManager.getCardReadersManager().startupTrackers();
		}
		
		if(out == null){
			out =  new FinalOutput(exito, outputText);
		}
		return out;
	}
	
	/**
	 * Opens the port, attaches the streams and the listener, and applies the configured line
	 * parameters. Any exception returns false, and doWork then skips communication, reporting
	 * failure with outputText unchanged.
	 */
	private boolean init() {
		try {
			// open port
			serialPort = (SerialPort) portId.open(this.getClass().getName(),	config.getTimeoutOpenPort());
			logger.info("open port");

			outputStream = serialPort.getOutputStream();
			logger.info("getOutputStream");

			inputStream = serialPort.getInputStream();
			logger.info("getInputStream");
					 		 
			serialPort.addEventListener(listener);
		 	logger.info("addEventListener");
			// activate the DATA_AVAILABLE notifier
		 	serialPort.notifyOnDataAvailable(true);
			logger.info("notifyOnDataAvailable");
			 
			// set port parameters
			serialPort.setSerialPortParams(config.getBps(), config.getDataBits(), config.getStopBit(),	config.getParityBitControl());
			serialPort.setFlowControlMode(config.getFlowControl());
			logger.info("setSerialPortParams");
			  
			// setting up DTR signal
			serialPort.setDTR(false);
			logger.info("setDTR off");
			 
			// activate the OUTPUT_BUFFER_EMPTY notifier
			serialPort.notifyOnOutputEmpty(true);
			logger.info("notifyOnOutputEmpty");

		  	} catch (Exception e) {
			  	logger.error("Error setting event notification", e);
			  	return false;
		  	}
			  
		  	return true;
	}
	

	
	/**
	 * @return true if the operation is failed.
	 */
	private boolean checkSendFailed() {
		// With no answer before the timeout, the send counts as failed. A two-character answer
		// fails when it ends in '\r' and starts with one of the characters in "?FNUXE". A
		// five-character answer such as "6A82\r" fails, while "9000\r" passes. Any other length
		// counts as success.
		if(receivedAnswer){
			// check answer from the reader
			switch(outputText.length()){ 
			case 2: // two chars no empty answer
				if ((('\r' == outputText.charAt(1)) && ("?FNUXE".indexOf(outputText.charAt(0))) >= 0)) {
					logger.error("The answer is : " + outputText.charAt(0));
					return true;
				} else {
					return false;
				}
			case 5: // answer from smart card
				String sub = outputText.substring(0, 4);
				if ('\r' == (outputText.charAt(4))  && !sub.equals(ANSWER_OK)) {
					logger.error("The smart card answer is : " + sub);
					return true;
				} else {
					return false;
				}
			default: // any other answer
				return false;
			}	
		} else {
			logger.error("Timeout waiting the answer from reader");
			return true;
		}
	}
	
	
	/**
	 * @param cmd the command to send on device.
	 * @return true if the operation is failed.
	 */
	private boolean checkSendToDevice(String cmd){
		sendToDevice(cmd);
		return checkSendFailed();
	}
	
	/** 
	 * Executes the communication with the device writer: waits for the card, sends the "v" command
	 * and then executes all the script commands in sequence.
	 *
	 * @param numberOfScriptCommands the script commands to execute.
	 * @return true if all the script commands have been executed without failure.
	 * @throws Exception 
	 */
	private boolean communication(List<String> numberOfScriptCommands) throws Exception {
		
		// Blocks until the device answers "t" successfully, or throws the timeout exception that
		// doWork handles.
		waitingPresencecard();
		if(checkSendToDevice("v")){
			return false;
		}
		// loop on all scripts rows
		ListWithCursor listWithCursor = new ListWithCursor(numberOfScriptCommands);
		// jumpTo inside resultOurCommand can move the cursor, so the loop follows GOTO targets
		// rather than plain list order. It stops at the first command that reports failure.
		while (ListWithCursor.hasMore(listWithCursor)) {
			if(resultOurCommand(listWithCursor)){
				return false;
			}
		}
		
		// all script commands have been executed
		return true;
	}
	
	
	/**
	 * Executes the current script command.
	 * @return true if the operation is failed.
	 * @throws Exception 
	 */
	private boolean resultOurCommand(ListWithCursor listWithCursor) throws Exception {
		
		String command = ListWithCursor.current(listWithCursor);
		if (command.startsWith(WAIT)) {
		
			// Example: "WAIT#250" leaves "250" and sleeps 250 ms. A non-numeric argument throws
			// NumberFormatException out of communication.
			int time = Integer.parseInt(command.replaceFirst(WAIT, ""));
			try {
				
				writeLogScript("waiting..... " + time + " msec.");
				Thread.sleep(time);
				
			} catch (InterruptedException e) {
				logger.debug(e.getMessage(), e);
			}
		} else if (command.startsWith(LOGSCRIPT)) {
		
			writeLogScript(command.replaceFirst(LOGSCRIPT, ""));
		} else if (command.startsWith(WRITE)) {
			
			if(checkSendToDevice(command.replaceFirst(WRITE, ""))){
				return true;
			}
		} else if (command.startsWith(WRITE_GOTO)) {
			
			// Example: "WRITEGOTO#abc#next" sends "abc" and, when the answer passes
			// checkSendFailed, jumps to "next". On a failed answer it just continues with the
			// following line instead of aborting.
			String cmdAndOffset = command.replaceFirst(WRITE_GOTO, "");
			int index = cmdAndOffset.indexOf(SEPARATOR);
			String cmd = cmdAndOffset.substring(0, index);
			String offset = cmdAndOffset.substring(index +1, cmdAndOffset.length());

			if(! checkSendToDevice(cmd)){
				// correct response from reader
				ListWithCursor.jumpTo(listWithCursor, offset);
			}
		} else if (command.startsWith(GOTO)) {
			
			ListWithCursor.jumpTo(listWithCursor, command.replaceFirst(GOTO, ""));
		} else if (command.startsWith(WAIT_RESTART)) {
		
			waitRestartProcedure();
		}
		
		// Unrecognised lines are skipped without error.
		return false;
	}
	
		
	
	private void writeLogScript(String text) {
		
		StringBuilder stringBuilder = new StringBuilder();
		stringBuilder.append(text);
		logger.info(stringBuilder.toString());
		 		
	}


	/**
	 * @throws Exception 
	 */
	private void waitingPresencecard() throws Exception {
		
		logger.info("start waiting");
		
		coreWaiting(1000); 
							
		logger.info("end waiting");
		
	}	
	
	
	private String formatMessage(String message) {
		
		message = message.replaceAll("\r", "<CR>");
		return message;
		
	}

	
	@Override
	protected void allRight(){		
		FinalOutput out = (FinalOutput) getValue();
		
		boolean hasCompleted = FinalOutput.isSuccess(out);		
		String esito = FinalOutput.getMessage(out);
		logger.info("Result operation is [" + hasCompleted + ","	+ formatMessage(esito) + "]");
		GuiUtils.createWriteCardLogEvent(dataModel.getCard(), hasCompleted);
	
		if (noResultDialog) {
			return;
		}
		
		
		if (hasCompleted) {
			// no error during operation completion
			logger.info("Trasmission success");
			String msg = ResourceManager.getString("BiometricMifare.dialog.writeMifareSuccess");
			AxsDialogs.infoDialog(GuiManager.getFrame(), msg);
			logger.info(msg);
		} else {
			// error during operation completion
			logger.error("Trasmission fail");
			AxsDialogs.errorDialog(GuiManager.getFrame(), ResourceManager.getString("BiometricMifare.dialog.writeMifareFailed"));
		}
		
	}
	
	
	@Override
	protected void interrupted(){
		if (noResultDialog) {
			return;
		}
		super.interrupted();
	}
	
	
	/**
	 * Collects the received bytes; when an answer terminated by '\r' is complete, stores it
	 * in outputText and wakes up the waiting sender.
	 */
	private void manageDataReceived(int numBytesRead, byte[] readBuffer) {
		// A chunk counts as a complete answer only when its last byte is '\r'. Earlier chunks stay
		// in mainBuffer until then.
		mainBuffer.put(readBuffer, 0, numBytesRead);
		if (readBuffer[numBytesRead - 1] == 0x0d) {
			mainBuffer.flip();
			logger.info("manageDataReceived - Num byte read=" + mainBuffer.limit());
			outputText = Charsets.US_ASCII.decode(mainBuffer).toString();
			logger.info(formatMessage(outputText));
			mainBuffer.clear();
			// The sender is waiting inside its own synchronized block on this object, so this
			// block runs only while it is in wait(). The sender cannot resume until the block
			// ends, by which time receivedAnswer is already true.
			synchronized (this) {
				notify();
				receivedAnswer = true;
			}
		}
    }
 
	
	/**
	 * Sends a command and waits for the answer.
	 *  
	 * @param zdeviceCommand the command to send
	 */
	private synchronized void sendToDevice(String zdeviceCommand) 	{
		 
		// append terminating character '\r' to the command
		String toTransmit = zdeviceCommand + (char)0x0d;
		logger.info("Sending \"" + formatMessage(toTransmit) + "\" to " + serialPort.getName());
		
		try 
		{
			// send the command
			outputStream.write(toTransmit.getBytes(Charsets.US_ASCII.name()));
			outputStream.flush();
			
			
			synchronized (this) {
				// wait for the reply
				receivedAnswer = false;
				long start = System.currentTimeMillis();
				long current = start;
				
				while( !receivedAnswer  && (current - start) < timeoutWaitAnswer) {
					wait(timeoutWaitAnswer);
					current = System.currentTimeMillis();
				}
			}
			 		 
		} 
		catch (Exception e) { // Catch Generic Exception for receiving send command problems
			// Write errors are only logged. receivedAnswer then keeps its previous value, and the
			// following checkSendFailed judges that value together with outputText.
			GuiLogger.printEx(e);
		}
		 
		 
	 }
	

	private void waitRestartProcedure() throws Exception {
		logger.info("waiting restart begin");
		coreWaiting(500);
		logger.info("waiting restart end");
	}
		
	

	/**
	 * Sends "t" until an answer passes checkSendFailed, sleeping millis between failed tries.
	 * Example: with a 5000 ms answer timeout and no reply, the first try waits 5000 ms and the
	 * sleep adds 1000. The elapsed time then exceeds the timeout, so the shared timeout exception
	 * is thrown after one retry interval.
	 */
	private void coreWaiting(long millis) throws Exception {
		
		long tt = System.currentTimeMillis();
		boolean timeout = false;
		receivedAnswer = false;

		// repeat command t while it fails ( or till the timeout expires )
		while (!timeout && checkSendToDevice("t")) { 
			Thread.sleep(millis);
			timeout = System.currentTimeMillis() - tt >= timeoutWaitAnswer;
			if (timeout) {
				logger.error(EX_TIMEOUT_IN_ANSWER_WAIT.getMessage());
				throw EX_TIMEOUT_IN_ANSWER_WAIT;
			}			    			
		}							
		
	}
	
	
}
