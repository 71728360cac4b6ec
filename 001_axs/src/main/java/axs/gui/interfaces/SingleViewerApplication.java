package axs.gui.interfaces;

/**
 * Application that shows one viewer at a time.
 */
public interface SingleViewerApplication {

	/**
	 * @return 0 closed with unsaved changes, 1 fresh object, 2 closed,
	 * 3 not closed, 4 no viewer
	 */
	byte closeViewer();

	void forceCloseViewer();
}
