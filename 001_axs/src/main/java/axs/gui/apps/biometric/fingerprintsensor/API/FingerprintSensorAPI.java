/*
 * Contract for fingerprint sensors: enroll and verify each take a Fingerprint and return a
 * FingerprintRetStatus or throw a driver exception.
 */
package axs.gui.apps.biometric.fingerprintsensor.API;

public interface FingerprintSensorAPI {

	public FingerprintRetStatus enroll(Fingerprint fingerprint) throws FingerprintDriverException;

	public FingerprintRetStatus verify(Fingerprint fingerprint) throws FingerprintDriverException;
}
