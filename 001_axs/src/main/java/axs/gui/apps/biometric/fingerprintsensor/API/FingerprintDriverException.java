/*
 * Checked exception for fingerprint driver failures, with a message and optionally the cause.
 */
package axs.gui.apps.biometric.fingerprintsensor.API;

public class FingerprintDriverException extends Exception {

	private static final long serialVersionUID = 1L;

	public FingerprintDriverException(String message) {
		super(message);
	}

	public FingerprintDriverException(String message, Throwable cause) {
		super(message, cause);
	}
}
