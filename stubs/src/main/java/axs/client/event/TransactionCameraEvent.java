// Stand-in for axs.client.event.TransactionCameraEvent, the AXS server's notice of a camera event bound to a transaction.
package axs.client.event;

import java.io.Serializable;

public class TransactionCameraEvent implements Serializable {

	private static final long serialVersionUID = 1L;

	private final int cameraId;

	public TransactionCameraEvent(int cameraId) {
		this.cameraId = cameraId;
	}

	public int getCameraId() {
		return cameraId;
	}
}
