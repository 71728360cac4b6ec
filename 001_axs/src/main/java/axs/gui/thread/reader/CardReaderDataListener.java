package axs.gui.thread.reader;

import axs.wsm.data.CardReaderData;

/**
 * Listener of the cards read by a {@link ReaderStrategy}.
 */
public interface CardReaderDataListener {

	void cardRead(CardReaderData data);
}
