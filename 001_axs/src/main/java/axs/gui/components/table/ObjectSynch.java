package axs.gui.components.table;

/**
 * How an object matches its copy on a remote device.
 */
public enum ObjectSynch {

	/** the object and its remote copy are the same */
	SYNCHRONIZED,

	/** the object and its remote copy differ */
	CHANGED,

	/** the object is only on the remote device */
	ADDED,

	/** the object is not on the remote device */
	REMOVED;

	/**
	 * @param local the object, <tt>null</tt> if it is only on the remote device
	 * @param remote its remote copy, <tt>null</tt> if there is none
	 * @return how the object matches its remote copy
	 */
	public static ObjectSynch compare(Object local, Object remote) {
		if (local == null) {
			return remote == null ? SYNCHRONIZED : ADDED;
		}
		if (remote == null) {
			return REMOVED;
		}
		return local.equals(remote) ? SYNCHRONIZED : CHANGED;
	}
}
