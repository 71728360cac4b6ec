// Stand-in for axs.client.event.ObjectListener, a listener of both bean and status changes.
package axs.client.event;

public interface ObjectListener extends ObjectChangeListener, StatusChangeListener {
}
