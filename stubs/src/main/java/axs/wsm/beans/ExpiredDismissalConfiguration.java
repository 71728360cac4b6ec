// Stand-in for axs.wsm.beans.ExpiredDismissalConfiguration of the maker's library, outside this project.
package axs.wsm.beans;

public class ExpiredDismissalConfiguration {
}
