/*
 * Writes a hex string of template data to a Mifare card through a serial reader, one block at a
 * time, after checking that the card carries the expected card code. start() checks the configured
 * start block and runs the base class only if that check passes. communication() then waits for a
 * card, queries the reader and the tag, and checks the card code. With a custom key it rewrites
 * the sector trailers, then writes the data while skipping trailers, and on non-1k cards may also
 * write the card code as plain text. The outcome code is kept in idFinalMessage, and allRight()
 * reads the final message from getValue() to choose which dialog to show.
 */
package axs.gui.apps.biometric.xatlas.write.mifare;

import axs.gui.apps.biometric.xatlas.bio.gui.BiometricTemplateOnDbPanel;
import axs.gui.bean.editors.varied.MifareWriterConfigurationPanel;
import axs.gui.components.dialogs.AxsDialogs;
import axs.gui.managers.ResourceManager;
import axs.gui.managers.ServiceManager;
import axs.gui.util.GuiLogger;
import axs.gui.util.PlantSettings;
import axs.wsm.beans.MifareWriterConfiguration;

import gnu.io.CommPortIdentifier;

import java.awt.Component;
import java.util.Arrays;

public class BiometricRangeWriteMifare extends ResetMifareCard {

	/**
	 * Width the plain-text card code is zero-padded to in writeCardCode, so "123" becomes
	 * "00000123".
	 */
	private static final int DIM_AIRPORT_BOLOGNA_CARD_CODE = 8;
	/**
	 * The card code is cut from characters 2 to 17 of the reader's reply to a block read, since
	 * END_READ_CODE is 18 and exclusive in substring.
	 */
	private static final int START_READ_CODE = 2;
	private static final int READ_CODE_LENGTH = 16;
	private static final int END_READ_CODE = START_READ_CODE + READ_CODE_LENGTH;

	/**
	 * Outcome codes stored in idFinalMessage by checkCardNotCorrect and handled in
	 * checkFinalMessage.
	 */
	protected static final byte ID_FINAL_MSG_OK = 0;
	protected static final byte ID_FINAL_MSG_WRONG_CARD_CODE = 1;
	protected static final byte ID_FINAL_MSG_ERR_SERIAL_COMUNICATION = 2;
	protected static final byte ID_FINAL_MSG_SKIP_WRITE = 3;

	private final boolean customEncrypt;
	private final String customerTrailerKey;
	private final String mainDataBlock;
	private final int lastTrailingBlock;
	private Component parent = null;
	private final String cardCode;
	private final boolean is1kCard;
	private final PlantSettings settings;

	public BiometricRangeWriteMifare(CommPortIdentifier portId, MifareWriterConfigurationPanel base,
			MifareWriterConfiguration config, String mainString, Object[] template, String cardCode) {
		super(portId, base, config);
		is1kCard = BiometricTemplateOnDbPanel.is1kCard(config);
		// Any key A other than the default, compared without regard to case, turns on
		// cryptingWorkArea, which rewrites every sector trailer before the data is written.
		customEncrypt = !passwordKeyA.equalsIgnoreCase(DEF_PASSWORD_KEY_A);
		// Trailer content is key A, then the default access bits, then key A again in the key B
		// position.
		customerTrailerKey = passwordKeyA + DEF_ACCESS_BITS + passwordKeyA;
		mainDataBlock = mainString;
		this.cardCode = cardCode;
		settings = new PlantSettings();
		ServiceManager.instance().loadSettings(PlantSettings.CFG_SETTINGS_NAME, settings);
		// Upper bound for the trailer loop in cryptingWorkArea.
		lastTrailingBlock = MifareCommunicationBase.calcLastTrailingBlock(is1kCard, settings.getReadMifareNumberBlock());
		String message = ResourceManager.getString("BiometricApplication.question.putCardOnSensor", template);
		setTitle(message);
		setMessage(message);
	}

	/**
	 * Accepts the start block only if it is positive and not a sector trailer, and on a 1k card
	 * only if the data fits. For example, 64 hex characters make 2 blocks; starting at block 5
	 * gives 47 - 4 = 43 remaining, so the write is allowed.
	 */
	private boolean checkMifareNumberBlock() {
		boolean toReturn;
		int blockNum = settings.getReadMifareNumberBlock();
		if (blockNum > 0 && !checkBlockSectorTrailer(blockNum)) {
			int numBlockToWrite = mainDataBlock.length() / DIM_SINGL_WRT_CHAR;
			int remainingBlockToWrite = WRITABLE_BLOCK_IN_1K_SIZE_CARD - (blockNum - 1);
			if (is1kCard && numBlockToWrite > remainingBlockToWrite) {
				GuiLogger.error(getClass(), "There isn't space in the card to memorize the templates [numBlockToWrite="
						+ numBlockToWrite + ", remainingBlockToWrite=" + remainingBlockToWrite + "]");
				AxsDialogs.errorDialog(ResourceManager.getString("BiometricMifare.dialog.writeMifare.no.space"));
				toReturn = false;
			} else {
				toReturn = true;
			}
		} else {
			GuiLogger.error(getClass(), "The property 'read.mifare.number.block' is wrong !");
			AxsDialogs.errorDialog(ResourceManager.getString("BiometricMifare.dialog.writeMifare.property.wrong"));
			toReturn = false;
		}
		return toReturn;
	}

	/**
	 * When the check fails, its error dialog has already been shown and no serial work is started.
	 */
	@Override
	public void start() {
		if (checkMifareNumberBlock()) {
			super.start();
		}
	}

	/**
	 * Each step returns false at its first failure; the data is written only after the card code
	 * check has passed.
	 */
	@Override
	protected boolean communication() {
		if (waitingPresencecard()) {
			return false;
		}
		sendToMifare(READER_VERSION);
		if (checkSendFailed(true)) {
			return false;
		}
		sendToMifare(CARD_TAG);
		if (checkSendFailed(true)) {
			return false;
		}
		// Any outcome other than OK, including a user choice to skip, stops the run before
		// anything is written.
		if (checkCardNotCorrect()) {
			return false;
		}
		if (customEncrypt) {
			if (!cryptingWorkArea()) {
				return false;
			}
		}
		GuiLogger.debug(getClass(), "writing template begin");
		String numBlockHexa;
		int blockNumber = settings.getReadMifareNumberBlock();
		boolean mustLegin = true;
		String testString;
		// Each pass uses 32 hex characters, which is one 16-byte block.
		for (int i = 0; i < mainDataBlock.length(); i = i + DIM_SINGL_WRT_CHAR) {
			numBlockHexa = MifareCommunicationBase.generateNumBlock(blockNumber);
			// Authentication covers one sector, so a new login is sent for the first block and
			// whenever a new sector starts (block 4, 8, ...).
			if (mustLegin || blockNumber % DIM_SECTOR == 0 || blockNumber == 1) {//modulo 4
				mustLegin = false;
				sendToMifare(createLogin(customEncrypt, numBlockHexa));
				if (checkSendFailed(true)) {
					return false;
				}
			}
			// Block 0 and trailer blocks are only logged and not written, but the loop still moves
			// on to the next 32-character slice.
			if (blockNumber != 0 && !checkBlockSectorTrailer(blockNumber)) {
				testString = MifareCommunicationBase.convertArray(mainDataBlock, i);
				GuiLogger.debug(getClass(), "test string=" + testString);
				sendToMifare(WRITE_BLOCK + numBlockHexa + testString);
				GuiLogger.debug(getClass(), "writing block " + numBlockHexa);
				if (checkSendFailed(true)) {
					return false;
				}
			} else {
				GuiLogger.debug(getClass(), "skip writing block " + numBlockHexa);
			}
			// After writing block 6 the counter reaches 7, a trailer, so it moves on to 8.
			blockNumber++;
			if (checkBlockSectorTrailer(blockNumber)) {
				blockNumber++;
			}
		}
		// Failures inside writeCardCode only end that method, so the run still returns true.
		writeCardCode();
		return true;
	}

	/**
	 * True for blocks 3, 7, 11, ..., the last block of each 4-block sector.
	 */
	private static boolean checkBlockSectorTrailer(final int numBlock) {
		return ((numBlock + 1) % DIM_SECTOR) == 0;
	}

	/**
	 * Depending on the setting, either logs in and reads block "01" or uses the UID autoread
	 * command; a failed login or send maps to the serial error code.
	 */
	private byte readCodeFromCard() {
		GuiLogger.debug(getClass(), "checkCardNotCorrect() begin");
		if (settings.isReadMifareBlockEnable()) {
			if (failLogin(NUM_BLOCK_CARD_CODE)) {
				return ID_FINAL_MSG_ERR_SERIAL_COMUNICATION;
			}
			sendToMifare(READ_BLOCK + NUM_BLOCK_CARD_CODE);
		} else {
			sendToMifare(READ_UID_AUTOREAD_DATA);
		}
		if (checkSendFailed(true)) {
			return ID_FINAL_MSG_ERR_SERIAL_COMUNICATION;
		}
		return notCorrectText();
	}

	private boolean checkCardNotCorrect() {
		idFinalMessage = readCodeFromCard();
		return idFinalMessage != ID_FINAL_MSG_OK;
	}

	/**
	 * A reply that is all zeros once its last character is removed counts as an empty card and is
	 * accepted. Otherwise the tail of the 16-character slice, with "D0" replaced by "00", is
	 * compared with cardCode. For an expected "1234", a slice ending in "1234" passes. On a
	 * mismatch, UID mode gives the wrong-code result, while block mode asks the user: answer 1
	 * skips the write, and any other answer lets it go ahead.
	 */
	private byte notCorrectText() {
		GuiLogger.debug(getClass(), "notCorrectText() begin");
		byte toReturn;
		String output = getOutputText();
		if (BOCK_EMPTY.equals(removeCarriageReturn(output))) {
			toReturn = ID_FINAL_MSG_OK;
		} else {
			String cardCodeFromCard;
			if (settings.isReadMifareBlockEnable()) {
				String uidByte = output.substring(START_READ_CODE, END_READ_CODE);
				uidByte = uidByte.replaceAll("D0", "00");
				cardCodeFromCard = uidByte.substring(uidByte.length() - cardCode.length());
			} else {
				cardCodeFromCard = removeCarriageReturn(output);
			}
			boolean sameCardCode = cardCode.equalsIgnoreCase(cardCodeFromCard);
			if (sameCardCode) {
				toReturn = ID_FINAL_MSG_OK;
			} else if (!settings.isReadMifareBlockEnable()) {
				toReturn = ID_FINAL_MSG_WRONG_CARD_CODE;
			} else {
				int ret = AxsDialogs.dialogConfirmCancel(ResourceManager.getString("BiometricApplication.ask.write.card.not.correct"));
				toReturn = ret == 1 ? ID_FINAL_MSG_SKIP_WRITE : ID_FINAL_MSG_OK;
			}
		}
		return toReturn;
	}

	/**
	 * Drops the reply's final terminator character; an empty string throws
	 * StringIndexOutOfBoundsException.
	 */
	private String removeCarriageReturn(final String stringWithCarriageReturn) {
		return stringWithCarriageReturn.substring(0, stringWithCarriageReturn.length() - 1);
	}

	/**
	 * Visits blocks 3, 7, 11, ... up to lastTrailingBlock, logging in to each and writing
	 * customerTrailerKey into it.
	 */
	private boolean cryptingWorkArea() {
		GuiLogger.debug(getClass(), "cryptingWorkArea() begin");
		String testString;
		for (int i = NUM_BLOCK_WRITABLE_IN_SECTOR; i <= lastTrailingBlock; i = i + NUM_BLOCK_WRITABLE_IN_SECTOR + 1) {
			String numBlockHexa = MifareCommunicationBase.generateNumBlock(i);
			if (failLogin(numBlockHexa)) {
				return false;
			}
			testString = customerTrailerKey;
			GuiLogger.debug(getClass(), "test string=" + testString);
			sendToMifare(WRITE_BLOCK + numBlockHexa + testString);
			GuiLogger.debug(getClass(), "writing block " + numBlockHexa);
			if (checkSendFailed(false)) {
				return false;
			}
		}
		return true;
	}

	/**
	 * @param parent the parent to set
	 */
	public void setParent(Component parent) {
		this.parent = parent;
	}

	@Override
	protected void allRight() {
		// Without the success flag, a generic failure dialog appears only when checkFinalMessage
		// has not already shown its own dialog.
		if (((FinalOutput) getValue()).isbResult()) {
			showTransmissionSuccess();
		} else if (!checkFinalMessage()) {
			GuiLogger.error(getClass(), "Trasmission fail");
			AxsDialogs.errorDialog(parent, ResourceManager.getString("BiometricMifare.dialog.writeMifareFailed"));
		}
	}

	/**
	 * Returns true only for the wrong-code and skip outcomes, which show their own dialog; OK,
	 * serial error and unknown codes return false.
	 */
	private boolean checkFinalMessage() {
		GuiLogger.debug(getClass(), "checkFinalMessage() begin");
		boolean result;
		switch (((FinalOutput) getValue()).getFinalMessage()) {
		case ID_FINAL_MSG_ERR_SERIAL_COMUNICATION:
			result = false;
			break;
		case ID_FINAL_MSG_OK:
			result = false;
			break;
		case ID_FINAL_MSG_WRONG_CARD_CODE:
			GuiLogger.error(getClass(), "The card has the wrong card code");
			AxsDialogs.errorDialog(parent, ResourceManager.getString("BiometricMifare.dialog.writeMifare.wrongCardCode"));
			result = true;
			break;
		case ID_FINAL_MSG_SKIP_WRITE:
			GuiLogger.info(getClass(), "The user select to not write the card");
			AxsDialogs.infoDialog(parent, ResourceManager.getString("Dialog.info.interrupted"));
			result = true;
			break;
		default:
			result = false;
			break;
		}
		return result;
	}

	protected void showTransmissionSuccess() {
		GuiLogger.info(getClass(), "Trasmission success");
		AxsDialogs.infoDialog(parent, ResourceManager.getString("BiometricMifare.dialog.writeMifareSuccess"));
	}

	private void writeCardCode() {
		if (is1kCard) {
			return;
		}
		// Il cc viene scritto in chiaro in modo da poterlo leggere dopo il
		// tag del transito: zeri a sinistra fino a 8 cifre, poi spazi a
		// sinistra fino alla dimensione del blocco.

		// Controllo se devo scriverlo o no
		if (settings.isAeroportoBolognaAbilitaScritturaCodiceInChiaro()) {
			// Eseguo il login
			String numBlockHexa = MifareCommunicationBase.generateNumBlock(254);
			sendToMifare(createLogin(false, numBlockHexa));
			if (checkSendFailed(true)) {
				return;
			}

			// Costruisco la "stringa testString"
			String cc = padString(cardCode, DIM_AIRPORT_BOLOGNA_CARD_CODE, '0');
			cc = padString(cc, DIM_BLOCK, ' ');

			String testString = cc;
			// Scrivo
			GuiLogger.debug(getClass(), "test string=" + testString);
			sendToMifare(WRITE_BLOCK_TEXT_FORMAT + numBlockHexa + testString);
			GuiLogger.debug(getClass(), "writing block " + numBlockHexa);
			if (checkSendFailed(true)) {
				return;
			}
		}
	}

    /**
     * Pads on the left only; strings already at or over the given size are returned unchanged.
     */
    private String padString(String toPad, int size, char padChar) {
        int len = toPad.length();
        if (len < size) {
            char arr[] = new char[size];
            int numPadChar = size - len;
            Arrays.fill(arr, 0, numPadChar, padChar);
            toPad.getChars(0, len, arr, numPadChar);
            toPad = new String(arr);
        }
        return toPad;
    }
}
