// Stand-in for axs.db.types.SerialPortReaderConfigurator of the maker's library, outside this project: the serial port settings of a reader with a serial decoding.
package axs.db.types;

import java.io.Serializable;

public class SerialPortReaderConfigurator implements Serializable {

	private static final long serialVersionUID = 1L;

	private static final int MAX_LENGTH_CONFIGURATION = 64;

	public static int getMaxLengthConfiguration() {
		return MAX_LENGTH_CONFIGURATION;
	}
}
