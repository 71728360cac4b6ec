// Stand-in for axs.object.beans.UnlockedGateConstants of the maker's library, outside this project.
package axs.object.beans;

public interface UnlockedGateConstants {
}
