// Stand-in for axs.object.status.StatusInfo of the maker's library, outside this project.
package axs.object.status;

public class StatusInfo {
}
