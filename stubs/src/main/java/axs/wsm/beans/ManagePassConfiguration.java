// Stand-in for axs.wsm.beans.ManagePassConfiguration of the maker's library, outside this project.
package axs.wsm.beans;

public class ManagePassConfiguration {
}
