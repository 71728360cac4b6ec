// Stand-in for javax.jnlp.UnavailableServiceException of Java Web Start, gone from the JDK.
package javax.jnlp;

public class UnavailableServiceException extends Exception {

	private static final long serialVersionUID = 1L;

	public UnavailableServiceException(String message) {
		super(message);
	}
}
