// Stand-in for axs.client.event.ExportTransactionFlowEventListener, a listener of transaction export flow events.
package axs.client.event;

public interface ExportTransactionFlowEventListener {

	void ExportTransactionFlowEventReceived(ExportTransactionFlowEvent event);
}
