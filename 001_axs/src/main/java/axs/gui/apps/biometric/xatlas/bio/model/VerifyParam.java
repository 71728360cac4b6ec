/*
 * Holder for the outcome of a verification run: the sensor's return status and any throwable
 * raised during it.
 */
package axs.gui.apps.biometric.xatlas.bio.model;

import axs.gui.apps.biometric.fingerprintsensor.API.FingerprintRetStatus;

public class VerifyParam {

	private FingerprintRetStatus retStatus;
	private Throwable exception;

	public FingerprintRetStatus getFingerprintRetStatus() {
		return retStatus;
	}

	public void setRetStatus(FingerprintRetStatus retStatus) {
		this.retStatus = retStatus;
	}

	public Throwable getException() {
		return exception;
	}

	public void setException(Throwable exception) {
		this.exception = exception;
	}
}
