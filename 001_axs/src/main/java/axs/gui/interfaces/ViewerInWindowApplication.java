package axs.gui.interfaces;

/**
 * Application that opens objects in a viewer window.
 */
public interface ViewerInWindowApplication extends ViewerApplication {

	void openViewerInWindow(Object object);
}
