// Stand-in for axs.object.beans.AutoExclusionConfiguration of the maker's library, outside this project.
package axs.object.beans;

public class AutoExclusionConfiguration {
}
