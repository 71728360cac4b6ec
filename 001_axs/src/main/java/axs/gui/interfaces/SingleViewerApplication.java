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

	/**
	 * Closes the viewer without asking about its changes; an application
	 * that cannot do so closes it as usual.
	 */
	default void forceCloseViewer() {
		closeViewer();
	}

	/**
	 * @return <tt>true</tt> if the viewer shows the object with the given id;
	 * an application that does not know it answers <tt>false</tt>
	 */
	default boolean isViewerOpened(int beanId) {
		return false;
	}
}
