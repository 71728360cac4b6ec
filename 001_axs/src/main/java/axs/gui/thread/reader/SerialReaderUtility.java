package axs.gui.thread.reader;

import gnu.io.CommPortIdentifier;
import gnu.io.NoSuchPortException;

/**
 * Utilities of the serial readers.
 */
final class SerialReaderUtility {

	private static final int CODE_LENGTH = 10;

	private SerialReaderUtility() {
	}

	/**
	 * @param decimal decimal code read from the card
	 * @return the code as 10 upper case hexadecimal digits
	 */
	static String fromDecStrToHexStr(String decimal) {
		String hex = Long.toHexString(Long.parseLong(decimal.trim())).toUpperCase();
		StringBuilder result = new StringBuilder();
		for (int i = hex.length(); i < CODE_LENGTH; i++) {
			result.append('0');
		}
		return result.append(hex).toString();
	}

	/**
	 * @param portName name of the serial port, such as COM1 or /dev/ttyS0
	 * @return the identifier of the port
	 * @throws NoSuchPortException if there is no such port
	 */
	static CommPortIdentifier findPort(String portName) throws NoSuchPortException {
		return CommPortIdentifier.getPortIdentifier(portName);
	}
}
