// Stand-in for axs.wsm.beans.ManageConsentsConfiguration of the maker's library, outside this project.
package axs.wsm.beans;

public class ManageConsentsConfiguration {
}
