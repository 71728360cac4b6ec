// Stand-in for axs.interfaces.remote.BaseRemote of the maker's library, outside this project.
package axs.interfaces.remote;

public class BaseRemote extends Exception {

	private static final long serialVersionUID = 1L;
}
