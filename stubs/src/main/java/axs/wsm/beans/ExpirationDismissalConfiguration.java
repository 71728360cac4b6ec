// Stand-in for axs.wsm.beans.ExpirationDismissalConfiguration of the maker's library, outside this project.
package axs.wsm.beans;

public class ExpirationDismissalConfiguration {
}
