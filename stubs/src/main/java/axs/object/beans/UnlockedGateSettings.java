// Stand-in for axs.object.beans.UnlockedGateSettings of the maker's library, outside this project: the settings of a gate that the terminal does not lock.
package axs.object.beans;

public class UnlockedGateSettings extends GateSettings {

	private static final long serialVersionUID = 1L;
}
