// Stand-in for axs.object.beans.UnlockedGateSettings of the maker's library, outside this project.
package axs.object.beans;

public class UnlockedGateSettings {
}
