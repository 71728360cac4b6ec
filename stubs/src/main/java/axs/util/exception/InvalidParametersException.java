// Stand-in for axs.util.exception.InvalidParametersException of the maker's library, outside this project.
package axs.util.exception;

public class InvalidParametersException extends Exception {

	private static final long serialVersionUID = 1L;

	public InvalidParametersException() {
	}

	public InvalidParametersException(String message) {
		super(message);
	}

	public InvalidParametersException(String message, Throwable cause) {
		super(message, cause);
	}
}
