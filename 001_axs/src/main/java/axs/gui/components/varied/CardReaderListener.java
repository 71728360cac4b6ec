package axs.gui.components.varied;

import axs.client.event.ObjectChangeEvent;
import axs.client.event.ObjectChangeListener;
import axs.wsm.data.CardReaderEvent;

/**
 * Listener of the cards read by the readers of the station.
 */
public interface CardReaderListener extends ObjectChangeListener {

	void onCardReadEvent(CardReaderEvent event);

	/**
	 * A listener of the readers that does not follow the changes of the objects ignores them.
	 */
	default void objectChanged(ObjectChangeEvent event) {
	}
}
