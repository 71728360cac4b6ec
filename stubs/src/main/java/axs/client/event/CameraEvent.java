// Stand-in for axs.client.event.CameraEvent, the AXS server's notice of a camera event.
package axs.client.event;

import java.io.Serializable;

public class CameraEvent implements Serializable {

	private static final long serialVersionUID = 1L;

	private final int cameraId;

	public CameraEvent(int cameraId) {
		this.cameraId = cameraId;
	}

	public int getCameraId() {
		return cameraId;
	}
}
