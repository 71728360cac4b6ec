// Stand-in for axs.object.beans.GateSettingsValidator of the maker's library, outside this project: which functions each input and output of a gate may take for one gate typology.
package axs.object.beans;

public class GateSettingsValidator {

	public static final String[] TYPOLOGIES = { "none", "door", "turnstile", "barrier" };

	public static final int[] OUT_INDEXES = { 0, 1, 2 };

	public static final int[] INP_INDEXES = { 3, 4, 5, 6 };

	private static final String[] OUTPUT_FUNCTIONS = { "unused", "open", "entryOpen", "exitOpen", "alarm" };

	private static final String[] INPUT_FUNCTIONS = { "unused", "openState", "closedState", "entryPassage", "exitPassage" };

	private final int typology;

	public GateSettingsValidator(int typology) {
		this.typology = typology;
	}

	public int getTypology() {
		return typology;
	}

	public BaseIdItem[] getItems(int index) {
		for (int i = 0; i < OUT_INDEXES.length; i++) {
			if (OUT_INDEXES[i] == index)
				return BaseIdItem.getArray(typology == 0 ? new String[] { OUTPUT_FUNCTIONS[0] } : OUTPUT_FUNCTIONS);
		}
		return BaseIdItem.getArray(typology == 0 ? new String[] { INPUT_FUNCTIONS[0] } : INPUT_FUNCTIONS);
	}
}
