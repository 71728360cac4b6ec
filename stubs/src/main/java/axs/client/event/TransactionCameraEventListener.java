// Stand-in for axs.client.event.TransactionCameraEventListener, a listener of camera events bound to transactions.
package axs.client.event;

public interface TransactionCameraEventListener {

	void TransactionCameraEventReceived(TransactionCameraEvent event);
}
