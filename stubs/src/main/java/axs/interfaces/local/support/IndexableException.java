// Stand-in for axs.interfaces.local.support.IndexableException of the maker's library, outside this project.
package axs.interfaces.local.support;

public class IndexableException extends Exception {

	private static final long serialVersionUID = 1L;

	public IndexableException(String message) {
		super(message);
	}
}
