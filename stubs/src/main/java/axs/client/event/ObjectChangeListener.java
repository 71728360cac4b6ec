// Stand-in for axs.client.event.ObjectChangeListener, a listener of bean changes on the AXS server.
package axs.client.event;

import java.util.EventListener;

public interface ObjectChangeListener extends EventListener {

	void objectChanged(ObjectChangeEvent event);
}
