// Stand-in for axs.client.CollectionEventQueue, system events held in a plain collection.
package axs.client;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;

public class CollectionEventQueue implements EventQueueView, Serializable {

	private static final long serialVersionUID = 1L;

	private final Collection events;

	public CollectionEventQueue(Collection events) {
		this.events = events == null ? new ArrayList() : new ArrayList(events);
	}

	public Collection events() {
		return events;
	}
}
