package axs.gui.interfaces;

/**
 * Application whose objects are added, cloned, deleted and opened in a viewer.
 */
public interface ObjectApplication {

	/**
	 * Opens the viewer of a new object of the given type.
	 * 
	 * @return the object added, <tt>null</tt> if none
	 */
	Object addObject(short type, Object object);

	void cloneObject(Object object);

	/**
	 * @return <tt>true</tt> if the object has been deleted
	 */
	boolean deleteObject(Object object);

	/**
	 * Opens the viewer of an existing object.
	 */
	void openViewer(Object object);
}
