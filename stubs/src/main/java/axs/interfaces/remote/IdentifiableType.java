// Stand-in for axs.interfaces.remote.IdentifiableType of the maker's library, outside this project.
package axs.interfaces.remote;

public class IdentifiableType extends Exception {

	private static final long serialVersionUID = 1L;
}
