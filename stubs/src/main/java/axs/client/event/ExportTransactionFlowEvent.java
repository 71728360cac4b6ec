// Stand-in for axs.client.event.ExportTransactionFlowEvent, the AXS server's notice about the transaction export flow.
package axs.client.event;

import java.io.Serializable;

public class ExportTransactionFlowEvent implements Serializable {

	private static final long serialVersionUID = 1L;
}
