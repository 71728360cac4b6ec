// Stand-in for axs.wsm.beans.ClientStartup of the maker's library, outside this project.
package axs.wsm.beans;

public class ClientStartup {
}
