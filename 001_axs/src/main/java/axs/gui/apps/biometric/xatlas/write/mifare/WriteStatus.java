/*
 * Reports the outcome of a card reset on the worker's parent. With an error it sets a failure
 * status and shows an error dialog with the report; without one it sets a done status and shows
 * the report as information. If the parent is null it does nothing.
 */
package axs.gui.apps.biometric.xatlas.write.mifare;

import axs.gui.components.dialogs.AxsDialogs;

class WriteStatus implements Runnable {
	private final ResetMifareCard worker;
	private final String report;
	private final Throwable error;

	WriteStatus(ResetMifareCard worker, String report, Throwable error) {
		this.worker = worker;
		this.report = report;
		this.error = error;
	}

	public void run() {
		if (worker.parent == null) {
			return;
		}
		if (error != null) {
			worker.parent.setStatusText("Reset failed!");
			AxsDialogs.errorDialog(worker.parent, report, error);
		} else {
			worker.parent.setStatusText("Reset done");
			AxsDialogs.infoDialog(worker.parent, report);
		}
	}
}
