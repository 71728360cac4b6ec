// Stand-in for axs.object.beans.GateBean of the maker's library, outside this project: the core of a gate bean and what its typology implies.
package axs.object.beans;

public class GateBean extends CoreBean {

	private static final long serialVersionUID = 1L;

	public static final byte TYPO_DOOR = 1;
	public static final byte TYPO_DOOR_SURROGATE = 2;
	public static final byte TYPO_NON_CONTROLLED = 3;

	public static boolean isDoorSurrogate(byte typology) {
		return typology == TYPO_DOOR_SURROGATE;
	}

	public static boolean isNonControlledGate(byte typology) {
		return typology == TYPO_NON_CONTROLLED;
	}
}
