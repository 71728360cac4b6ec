// Stand-in for axs.client.event.StatusChangeListener, a listener of status changes of controlled objects.
package axs.client.event;

import java.util.EventListener;

public interface StatusChangeListener extends EventListener {

	void statusChanged(StatusChangeEvent event);
}
