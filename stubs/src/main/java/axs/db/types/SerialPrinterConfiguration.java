// Stand-in for axs.db.types.SerialPrinterConfiguration of the maker's library, outside this project: the serial printer of a terminal.
package axs.db.types;

import java.io.Serializable;

public class SerialPrinterConfiguration implements Serializable {

	private static final long serialVersionUID = 1L;

	private boolean enabled;
	private int baudRate = 9600;

	public boolean isEnabled() {
		return enabled;
	}

	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}

	public int getBaudRate() {
		return baudRate;
	}

	public void setBaudRate(int baudRate) {
		this.baudRate = baudRate;
	}
}
