package axs.gui.interfaces;

/**
 * Application that opens objects in its viewer.
 */
public interface ViewerApplication {

	void openViewer(Object object);
}
