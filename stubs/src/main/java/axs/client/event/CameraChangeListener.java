// Stand-in for axs.client.event.CameraChangeListener, a listener of camera events.
package axs.client.event;

public interface CameraChangeListener {

	void cameraEventReceived(CameraEvent event);
}
