// Stand-in for axs.object.beans.GateSettingsValidator of the maker's library, outside this project.
package axs.object.beans;

public class GateSettingsValidator {
}
