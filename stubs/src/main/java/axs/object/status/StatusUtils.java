// Stand-in for axs.object.status.StatusUtils of the maker's library, outside this project.
package axs.object.status;

public class StatusUtils {
}
