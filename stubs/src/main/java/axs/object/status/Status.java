// Stand-in for axs.object.status.Status of the maker's library, outside this project.
package axs.object.status;

public class Status {
}
