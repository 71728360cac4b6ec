package axs.gui.interfaces;

/**
 * Application that opens objects in a viewer window.
 */
public interface ViewerInWindowApplication {

	void openViewerInWindow(Object object);
}
