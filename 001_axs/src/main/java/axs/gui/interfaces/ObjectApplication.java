package axs.gui.interfaces;

/**
 * Application that opens objects in a viewer.
 */
public interface ObjectApplication {

	void openViewer(Object object);
}
