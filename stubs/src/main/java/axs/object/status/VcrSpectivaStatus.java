// Stand-in for axs.object.status.VcrSpectivaStatus of the maker's library, outside this project.
package axs.object.status;

public class VcrSpectivaStatus {
}
