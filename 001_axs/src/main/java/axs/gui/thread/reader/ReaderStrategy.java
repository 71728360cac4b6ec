package axs.gui.thread.reader;

import axs.wsm.beans.ReaderConfiguration;

/**
 * Strategy reading cards from a reader connected to the workstation.
 */
public interface ReaderStrategy {

	/**
	 * Opens the reader; the data read go to the listener.
	 */
	void setup(ReaderConfiguration configuration, CardReaderDataListener listener) throws ReaderStartupException;

	void reset() throws ReaderStartupException;

	void tearDown();
}
