package axs.gui.rights;

public interface Profiled {

	/**
	 * Whether this holds every right, so no single right needs checking.
	 */
	boolean hasAllRights();
}
