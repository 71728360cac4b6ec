/*
 * Writes an encoded card code into one configured block. The constructor turns the code into a hex
 * string and derives, from the access bits, which key logs into the data block and which into its
 * sector trailer. communication() waits for a card and sends "v" and "t". With custom keys or
 * access bits, it logs into the sector trailer and writes the new trailer. Otherwise it logs into
 * the data block with the default key. It then writes the padded code. allRight() reports the
 * outcome in a dialog.
 */
package axs.gui.apps.biometric.xatlas.write.mifare;

import axs.gui.bean.editors.varied.DecodeOutputFormat;
import axs.gui.bean.editors.varied.SectorTrailer;
import axs.gui.components.dialogs.AxsDialogs;
import axs.gui.managers.ResourceManager;
import axs.gui.util.GuiLogger;
import axs.util.ArrayUtils;
import axs.util.CoreUtils;
import axs.util.TextUtils;
import axs.wsm.beans.MifareWriterConfigurationEvolution;

import gnu.io.CommPortIdentifier;
import gnu.trove.TByteArrayList;

import java.awt.Component;

import org.apache.log4j.Logger;

public class WriteOnlyOneBlock extends ResetMifareCard{
	private final Logger logger = GuiLogger.getLogger(this.getClass());
	private final boolean customEncrypt;
	private final String numBlock;
	private final String customerTrailerKey;
	private final String passwordKeyB;
	private final String cardCode;
	private final int offset;
	private final Component parentForDialog;
	private final String accessBits;
	/**
	 * Access-bit decoding: getDbCond picks the key for the data block and getStCond the key for
	 * the sector trailer.
	 */
	private final SectorTrailer.SectorTrailerEasy useKeyA;
	

	/**
	 * The constructor is private, so runs are made only through here. The new instance is launched
	 * with the inherited start().
	 */
	public static void execute(CommPortIdentifier portId, 
				 				 MifareWriterConfigurationEvolution config,
				 				 String cardCode, 
				 				 Component parentForDialog) throws Exception{
		
 	     WriteOnlyOneBlock writeMifare = new WriteOnlyOneBlock(portId,config,cardCode,parentForDialog);
 	     writeMifare.start();
	}
	
	private WriteOnlyOneBlock(CommPortIdentifier portId, 
							   MifareWriterConfigurationEvolution config,
							   String cardCode,
							   Component parentForDialog) throws Exception {
		super(portId, null, config);
		this.numBlock=MifareWriterUtils.generateNumBlock(config.getBlock());
		this.passwordKeyB= MifareWriterUtils.configurePasswordKey(config.getLoginPasswordKeyB());
		this.offset=config.getOffset();
		this.accessBits=config.getSectorTrailer();
		this.useKeyA= SectorTrailer.useKeyA(accessBits);
		// The full sector-trailer value: key A, then the access bits, then key B, in that order.
		this.customerTrailerKey=passwordKeyA+accessBits+passwordKeyB;
		this.customEncrypt=isCustomEncryption();
		this.cardCode = encodeCardFormat(cardCode, config, logger);
		this.parentForDialog=parentForDialog;
	}
	

	/**
	 * True when any one of key A, key B or the access bits differs, ignoring case, from the
	 * default trailer values written by ResetMifareCard.
	 */
	private boolean isCustomEncryption() {
		return !passwordKeyA.equalsIgnoreCase("FFFFFFFFFFFF") || 
			   !accessBits.equalsIgnoreCase("FF078069")       ||
			   !passwordKeyB.equalsIgnoreCase("FFFFFFFFFFFF");
					
	}


	@Override
	protected boolean communication() {
	//fase wait
			if (waitingPresencecard())
				return false;
		//test
			if(checkSendToMifare("v",true))
				return false;
			if(checkSendToMifare("t",true))
				return false;
		//encrypt scrivo la nuova chiave se è custom
		if (customEncrypt){
			if (!encryptSector())
				return false;
		}
		else	//altrimenti loggo con la chiave di default
		{
			logger.debug("loggin with default key");
			if (checkSendToMifare(createLoginDataBlock(false, numBlock), true))
				return false;
		}
		// The data is sized to the 32 hex characters that the other block writes in this code also
		// use. Zeros fill the space.
		String cardCodeCompleted = TextUtils.getString(TextUtils.append(cardCode, offset+cardCode.length(), '0'), 32, 32, '0');
		//scrivo il codice della carta nel blocco
		 if (checkSendToMifare("w"+numBlock+cardCodeCompleted, true))
			 return false;
		return true;
	}



	private String createLoginDataBlock(boolean withCustomPasswordKey, String numBlock){
		if (useKeyA.getDbCond().isKeyA())
			return MifareCommunicationBase.createLogin(withCustomPasswordKey, numBlock, passwordKeyA, TypePasswordKey.KEY_A);
		else
			return MifareCommunicationBase.createLogin(withCustomPasswordKey, numBlock, passwordKeyB, TypePasswordKey.KEY_B);
	}
	
	/**
	 * Maps a block to its sector trailer. Below 127, sectors have 4 blocks: block 9 gives
	 * (9/4)*4+3 = 11. From 127 on, sectors have 16 blocks: 130 gives 128+15 = 143, and 127 maps to
	 * itself.
	 */
	private static int getEncryptBlock(int blockNum){
		if (blockNum<127)
			return (blockNum/4)*4+3;
		else
			return (blockNum/16)*16+15;
	}

	
	private boolean encryptSector() {
		// numBlock is the hex form of the block, so it is parsed back with radix 16 before the
		// trailer is computed.
		String encryptBlock=MifareWriterUtils.generateNumBlock(getEncryptBlock(Integer.parseInt(numBlock, 16)));
		//login sul sector trailer, prima con chiave di default poi con quella custom
		if (failLogin(encryptBlock)){
			return false;
		}
		logger.debug("access bits="+accessBits);
		logger.debug("writing block "+encryptBlock);
		//scrivo il sector trailer con le chiavi custom e gli access bits
		if (checkSendToMifare("w"+encryptBlock+customerTrailerKey, false))
			return false;
		return true;
	}
	
	@Override
	protected boolean failLogin(String block) {
		sendLoginSectorTrailer(false, block);
		if (checkSendFailed(true)){
			MifareCommunicationBase.waitBetweenLogin();
			sendLoginSectorTrailer(true, block);
			if (checkSendFailed(true)) //secondo tentativo valido con la chiave personalizzata
				return true;
			}
		MifareCommunicationBase.waitBetweenLogin();
		return false;
	}

	private void sendLoginSectorTrailer(boolean withCustomPasswordKey, String blockNum){
		String loginCommand=null;
		if (useKeyA.getStCond().isKeyA())
			loginCommand=MifareCommunicationBase.createLogin(withCustomPasswordKey, blockNum, passwordKeyA, TypePasswordKey.KEY_A);
		else
			loginCommand=MifareCommunicationBase.createLogin(withCustomPasswordKey, blockNum, passwordKeyB, TypePasswordKey.KEY_B);
		sendToMifare(loginCommand);
	}
	
	
	@Override
	protected void allRight() {
		FinalOutput result = (FinalOutput)getValue();
		if (result.isbResult())
			showTransmissionSuccess();
		else {
			GuiLogger.error(this.getClass(), "Trasmission fail");
			AxsDialogs.errorDialog(parentForDialog, ResourceManager.getString("BiometricMifare.dialog.writeMifareFailed"));
		}
	}

	private void showTransmissionSuccess() {
		GuiLogger.info(this.getClass(), "Trasmission success");
		String message =ResourceManager.getString("BiometricMifare.dialog.writeMifareSuccess");
		AxsDialogs.infoDialog(parentForDialog,message);
		GuiLogger.debug(this.getClass(), message);
	}
	
	
	private static String encodeCardFormat(String cardCode, 
											MifareWriterConfigurationEvolution config, Logger logger) {
		return encodeCardFormat(cardCode, config.getReverseUid(), config.getAutoreadDataDecodeOutputFormat(), logger);
	}

	/**
	 * The chosen output format turns the code into bytes. When reverseUid is 1 their order is
	 * flipped, for example [0x12,0x34] becomes [0x34,0x12]. The bytes are then rendered as hex
	 * text.
	 */
	public static String encodeCardFormat(String cardCode, int reverseUid,
			int autoreadDataOutputFormat, Logger logger) {
		//utilizzo il formatter per convertire il codice in array di byte
		logger.debug("card code="+cardCode);
		byte[] compatibleToBeSavedOnCard = DecodeOutputFormat.AutoreadDataDecodeOutputFormat.forValue(autoreadDataOutputFormat).execute(cardCode);
		logger.debug("byte array ="+ArrayUtils.toHexString(compatibleToBeSavedOnCard,0,compatibleToBeSavedOnCard.length, "[", ",", "]", ""));
		//controllo se devo invertire l'array
		if (reverseUid==1){
			compatibleToBeSavedOnCard = reverseArray(compatibleToBeSavedOnCard);
			logger.debug("byte array ="+ArrayUtils.toHexString(compatibleToBeSavedOnCard,0,compatibleToBeSavedOnCard.length, "[", ",", "]", ""));
		}
			
		String encodeCardFormat = fromByteArrayToString(compatibleToBeSavedOnCard);
		logger.debug("card code encoded ="+encodeCardFormat);
		return encodeCardFormat;
	}
	
	/**
	 * The buffer is sized at two characters per byte. Each byte's hex form is appended in array
	 * order.
	 */
	private static String fromByteArrayToString(byte[] cardCode){
		StringBuffer strBuffer = new StringBuffer(cardCode.length*2);
		for (int i=0;i<cardCode.length;i++){
			CoreUtils.hex(cardCode[i], strBuffer);
		}
		return strBuffer.toString();
		}
	
	/**
	 * The Trove list is built from the input, reversed in place, and returned as a primitive
	 * array.
	 */
	private static byte[] reverseArray(byte[] cardCodeCompatibleToBeSavedOnCard) {
		TByteArrayList tByteArrayList = new TByteArrayList(cardCodeCompatibleToBeSavedOnCard);
		tByteArrayList.reverse();
		return tByteArrayList.toNativeArray();
	}
}
