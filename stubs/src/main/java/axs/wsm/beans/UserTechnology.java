// Stand-in for axs.wsm.beans.UserTechnology of the maker's library, outside this project.
package axs.wsm.beans;

public interface UserTechnology {
}
