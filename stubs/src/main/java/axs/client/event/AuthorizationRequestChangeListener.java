// Stand-in for axs.client.event.AuthorizationRequestChangeListener, a listener of semi-automatic authorization requests.
package axs.client.event;

public interface AuthorizationRequestChangeListener {

	void multiAuthorizationRequestEventReceived(AuthorizationRequestEvent event);
}
