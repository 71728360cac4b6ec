// Stand-in for axs.beans.plugin.profile.CoreProfileCostants of the maker's library, outside this project.
package axs.beans.plugin.profile;

public interface CoreProfileCostants {
}
