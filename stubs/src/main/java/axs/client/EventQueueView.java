// Stand-in for axs.client.EventQueueView, the system events that the AXS server keeps for a client.
package axs.client;

import java.util.Collection;

public interface EventQueueView {

	Collection events();
}
