/*
 * Callback told the outcome of a finished enrollment pass.
 */
package axs.gui.apps.biometric.xatlas.bio.gui;

import axs.gui.apps.biometric.fingerprintsensor.API.FingerprintRetStatus;

public interface InterfaceSavingEnroll {

	public void savingEnroll(FingerprintRetStatus status);
}
