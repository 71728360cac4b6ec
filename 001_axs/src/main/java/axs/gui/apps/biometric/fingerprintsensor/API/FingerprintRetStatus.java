/*
 * Result of a fingerprint operation: three fixed non-success statuses and a success built per call
 * with its enrollment quality.
 */
package axs.gui.apps.biometric.fingerprintsensor.API;

public class FingerprintRetStatus {

	/**
	 * Each fixed status is one shared instance with quality 0, while success makes a new instance
	 * on every call.
	 */
	public static final FingerprintRetStatus FAILED = new FingerprintRetStatus("FAILED", 0);
	public static final FingerprintRetStatus TIMEDOUT = new FingerprintRetStatus("TIMEDOUT", 0);
	public static final FingerprintRetStatus RETRY = new FingerprintRetStatus("RETRY", 0);

	private final String name;
	private final int enrollQuality;

	private FingerprintRetStatus(String name, int enrollQuality) {
		this.name = name;
		this.enrollQuality = enrollQuality;
	}

	public static FingerprintRetStatus success(int enrollQuality) {
		return new FingerprintRetStatus("SUCCESS", enrollQuality);
	}

	public int getEnrollQuality() {
		return enrollQuality;
	}

	/**
	 * For example success(75) prints SUCCESS(75) and TIMEDOUT prints TIMEDOUT(0).
	 */
	public String toString() {
		return name + "(" + enrollQuality + ")";
	}
}
