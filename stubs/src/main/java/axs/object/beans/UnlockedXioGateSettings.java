// Stand-in for axs.object.beans.UnlockedXioGateSettings of the maker's library, outside this project.
package axs.object.beans;

public class UnlockedXioGateSettings {
}
