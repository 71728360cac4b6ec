package axs.gui.interfaces;

/**
 * Constants of the object dependences shown before a deletion.
 */
public interface DependenceConstants {

	/**
	 * Resource key suffixes of the action required on a dependent object,
	 * by action type: 0 no action, 1 deleted with the object,
	 * 2 updated with the object, 3 to be changed by hand,
	 * 4 blocks the deletion.
	 */
	String[] DEPENDENCE_TYPE_STRING = {
		"NO_ACTION",
		"DELETE",
		"UPDATE",
		"MANUAL_UPDATE",
		"BLOCKING"
	};
}
