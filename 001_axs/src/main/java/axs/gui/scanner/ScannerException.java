/*
 * A scanner error that may carry the name of a TWAIN source. Only noTwainSourceAvail sets that
 * name; the public constructor leaves it null. checkNoTwainSourceAvail walks the cause chain and
 * returns the name from the first ScannerException that has one, or null.
 */
package axs.gui.scanner;

public class ScannerException extends Exception {

	private static final long serialVersionUID = 1L;

	private final String twainSource;

	public ScannerException(String message) {
		super(message);
		this.twainSource = null;
	}

	private ScannerException(String message, String twainSource, Throwable cause) {
		super(message, cause);
		this.twainSource = twainSource;
	}

	public static ScannerException noTwainSourceAvail(String twainSource, Throwable cause) {
		return new ScannerException("No twain source avail: " + twainSource, twainSource, cause);
	}

	public static String checkNoTwainSourceAvail(Throwable ex) {
		for (Throwable t = ex; t != null; t = t.getCause()) {
			if (t instanceof ScannerException && ((ScannerException) t).twainSource != null) {
				return ((ScannerException) t).twainSource;
			}
		}
		return null;
	}
}
