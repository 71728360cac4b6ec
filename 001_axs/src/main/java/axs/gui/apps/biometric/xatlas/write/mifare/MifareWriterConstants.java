/*
 * Shared command letters, default keys and size constants for the serial Mifare reader protocol
 * used by the writers in this package.
 */
package axs.gui.apps.biometric.xatlas.write.mifare;

import axs.gui.interfaces.MifareWriterCoreConstants;

public interface MifareWriterConstants extends MifareWriterCoreConstants {

	String READER_VERSION = "v";
	String CARD_TAG = "t";
	String READ_BLOCK = "r";
	String WRITE_BLOCK = "w";
	String WRITE_BLOCK_TEXT_FORMAT = "wt";
	String READ_UID_AUTOREAD_DATA = "s";
	String LOGIN_BLOCK = "l";
	char CARRIAGE_RETURN = 13;

	String DEF_PASSWORD_KEY_A = "FFFFFFFFFFFF";
	String DEF_PASSWORD_KEY_B = "FFFFFFFFFFFF";

	String DEF_ACCESS_BITS = "FF078069";

	String BOCK_EMPTY = "00000000000000000000000000000000";
	String NUM_BLOCK_CARD_CODE = "01";
	String DEFAULT_TRAILER_KEY = DEF_PASSWORD_KEY_A + DEF_ACCESS_BITS + DEF_PASSWORD_KEY_B;


	int DIM_END_TEMPLATE = 1;
	int DIM_READ_BUFFER = 100;
	int DIM_SINGL_WRT = 16;
	/**
	 * Each 16-byte block travels as 32 hex characters.
	 */
	int DIM_SINGL_WRT_CHAR = 32;
	int DIM_BLOCK = 16;
	int DIM_SECTOR = 4;

	boolean DTR_OFF = false;
	int MAX_TEMPLATE_IN_CARD = 2;
	int DIM_STARTING_INFO = 9;
	int NUM_BLOCK_WRITABLE_IN_SECTOR = DIM_SECTOR - 1;
	int TOT_BLOCK_PRESENT_IN_1K_SIZE_CARD = 64;
	// block 0 is not writable
	int WRITABLE_BLOCK_IN_1K_SIZE_CARD = TOT_BLOCK_PRESENT_IN_1K_SIZE_CARD - (TOT_BLOCK_PRESENT_IN_1K_SIZE_CARD / DIM_SECTOR) - 1;
	/**
	 * 16 × 4 × 2 - 1 = 127.
	 */
	int BORDER_CHANGE_SECTOR_SIZE = DIM_SINGL_WRT * DIM_SECTOR * MAX_TEMPLATE_IN_CARD - 1;

}
