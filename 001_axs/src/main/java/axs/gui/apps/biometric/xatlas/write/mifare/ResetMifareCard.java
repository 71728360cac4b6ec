/*
 * Resets a card over a serial link to default keys. communication() polls until a card answers,
 * sends "v" and "t", then zeroes block 01 and rewrites each sector trailer with the default
 * trailer. At each login it tries the default key before the configured key A. Each block's
 * outcome becomes one report line, and the report is posted to the Swing event thread through
 * WriteStatus once the loop ends. Subclasses reuse the presence wait, the two-try login in
 * failLogin and createLogin.
 */
package axs.gui.apps.biometric.xatlas.write.mifare;

import axs.gui.bean.editors.varied.MifareWriterConfigurationPanel;
import axs.gui.util.GuiLogger;
import axs.wsm.beans.MifareWriterConfiguration;

import gnu.io.CommPortIdentifier;

import javax.swing.SwingUtilities;

public class ResetMifareCard extends TestMifareSerialComunication {
	/**
	 * Trailer numbers above this value get the extra "or the card size is 1K" note in the report,
	 * because a failed login there may mean the block is not on the card.
	 */
	private final static int BORDER_CARD_SIZE=63;
	private static final String BLOCK_ONE="01";
	
	
	/**
	 * Configured key A, normalised once in the constructor and used by every custom-key login
	 * built through createLogin.
	 */
	protected final String passwordKeyA;
	/**
	 * Holds the WriteStatus runnable that carries the final report to the event thread.
	 */
	protected WriteStatus doRun;
	boolean hasDefaultKey;

	public ResetMifareCard(CommPortIdentifier portId,
			MifareWriterConfigurationPanel parent,
			MifareWriterConfiguration config) {
		super(portId, parent, config);
		passwordKeyA= MifareWriterUtils.configurePasswordKey(config.getLoginPasswordKeyA());
	}
	
	@Override
	protected boolean communication() {
			//fase wait
			if (waitingPresencecard())
				return false;
			//test
			sendToMifare("v");
			if (checkSendFailed(true))
				return false;
			sendToMifare("t");
			if (checkSendFailed(true))
				return false;
			
			loopCleanCard();
			return true;
	}
	
	/**
	 * Block 01 is handled apart from the trailer loop. It is cleared with 32 zero characters after
	 * failLogin has logged in with the default key or, failing that, the custom key.
	 */
	private  String cleanBlockOne() {
		String out = null;
		//primo tentativo senza chiave custom
		if (failLogin(BLOCK_ONE)){
			out = "b:0x01 failed the restore";
		}else{
		//scrivo i zero 
		GuiLogger.debug(this.getClass(), "test string=00000000000000000000000000000000");
		sendToMifare("w"+BLOCK_ONE+"00000000000000000000000000000000");	
		GuiLogger.debug(this.getClass(), "writing block "+BLOCK_ONE);
		if (checkSendFailed(false))
			out = "b:0x01 failed the restore";
		else
			out = "b:0x01 restored default value";
		}
		return out;
	}


	/**
	 * Visits trailers 3, 7, …, 127 in steps of 4, then 143, 159, …, 255 in steps of 16. That is 32
	 * plus 8 trailers. For example, at i=127 the step turns to 16, so the next i is 143. After
	 * 255, i would be 271, which ends the loop.
	 */
	private void loopCleanCard() {
		String out = null;
		String report = "";
		//ripristino i sector trailer uno alla volta
		//prima scrivo il blocco1 che è un blocco particolare!
		out = cleanBlockOne();
		report +=out+'\r';
		GuiLogger.debug(this.getClass(), out);
		int step=4;
		for (int i = 3; i < 0x100; i=i+step){
				//dal blocco 127 in poi i settori sono da 16 blocchi
				if (i>=127)
					step=16;
				String numBlock = MifareWriterUtils.generateNumBlock(i);
				// tento prima login con chiave di default
					sendToMifare(createLogin(false,numBlock));
				boolean checkSendFailed = checkSendFailed(true);
					if (checkSendFailed){
						MifareCommunicationBase.waitBetweenLogin();
						// secondo tentativo login con chiave custom
						sendToMifare(createLogin(true,numBlock));
						if (!checkSendFailed(true)){
							MifareCommunicationBase.waitBetweenLogin();
							GuiLogger.debug(ResetMifareCard.class, "test string=FFFFFFFFFFFFFF078069FFFFFFFFFFFF");
							// The written value is "FFFFFFFFFFFF" + "FF078069" + "FFFFFFFFFFFF",
							// the same key and access-bit values that WriteOnlyOneBlock treats as
							// non-custom.
							sendToMifare("w"+numBlock+"FFFFFFFFFFFFFF078069FFFFFFFFFFFF");	
							GuiLogger.debug(ResetMifareCard.class, "writing block "+numBlock);
						if (checkSendFailed(false))
							out = "b:0x"+numBlock + " failed the restore";
						else
							out = "b:0x"+numBlock + " restored default key";
					}
					else{
						out = "b:0x"+numBlock + " isn't cripted with customer key";
						if (i>BORDER_CARD_SIZE){
							out+=" or the card size is 1K";
						}
					}
				}
				else{
					out = "b:0x"+numBlock + " has already default key";
				}
			report +=out+'\r';
			GuiLogger.debug(this.getClass(), out);
		}
		
		// The report is handed over with invokeLater, so the UI is updated on the event thread and
		// not on the thread running the serial exchange.
		doRun = new WriteStatus(this, report, null);
		SwingUtilities.invokeLater(doRun);
	}
	
	/**
	 * Returns true on failure, meaning a timeout or an exception. It sends "t" about once a second
	 * until one gets an answer. The result is decided by the elapsed time measured after the
	 * one-second sleep, not by the found flag.
	 */
	protected boolean waitingPresencecard() {
		GuiLogger.debug(this.getClass(), "start waiting");
		try {
			receivedAnswer =false;
			long waiting=System.currentTimeMillis();
			long finish=waiting;
			boolean found=false;
			while(!found && finish-waiting<timeoutWaitAnswere){
				sendToMifare("t");
				if (!checkSendFailed(true))
					found=true;
				Thread.sleep(1000);
				finish=System.currentTimeMillis();
			}
			if (finish-waiting>=timeoutWaitAnswere){
				GuiLogger.error(this.getClass(), "wait answere = timeout");
				return true;
			}
		} catch (Exception e) {
			GuiLogger.printEx(e);
			return true;
		}
		GuiLogger.debug(this.getClass(), "end waiting");
		return false;
	}
	
	
	@Override
	protected void allRight() {
		FinalOutput result = (FinalOutput)getValue();
		if (parent!=null && !result.isbResult())
			parent.setStatusText("Reset failed!");
	}


	protected String createLogin(boolean withCustomPasswordKey, String numBlock){
	 return MifareCommunicationBase.createLogin(withCustomPasswordKey, numBlock, passwordKeyA, TypePasswordKey.KEY_A);
}

	/**
	 * Returns true only when both the default-key and the custom-key login fail. After a success
	 * it still waits before the next command.
	 */
	protected boolean failLogin(String block) {
	//primo tentativo senza chiave custom
			sendToMifare(createLogin(false, block));
			if(checkSendFailed(true)){
				MifareCommunicationBase.waitBetweenLogin();
			   //secondo tentativo con login custom se fail return
				sendToMifare(createLogin(true, block));
				if(checkSendFailed(true))
					return true;
			}
			MifareCommunicationBase.waitBetweenLogin();
			return false;
	}
}
