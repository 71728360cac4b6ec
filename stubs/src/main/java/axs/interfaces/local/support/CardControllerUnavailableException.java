// Stand-in for axs.interfaces.local.support.CardControllerUnavailableException of the maker's library, outside this project.
package axs.interfaces.local.support;

public class CardControllerUnavailableException extends Exception {

	private static final long serialVersionUID = 1L;

	public CardControllerUnavailableException(String message) {
		super(message);
	}
}
