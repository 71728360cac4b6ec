// Stand-in for axs.object.beans.UnlockedGateSettingsVers2 of the maker's library, outside this project.
package axs.object.beans;

public class UnlockedGateSettingsVers2 {
}
