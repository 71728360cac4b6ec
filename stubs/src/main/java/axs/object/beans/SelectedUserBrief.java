// Stand-in for axs.object.beans.SelectedUserBrief of the maker's library, outside this project.
package axs.object.beans;

public interface SelectedUserBrief {
}
