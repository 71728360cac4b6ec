/*
 * Scans an image for ScannerImageDialog as a SwingWorker task. construct applies the selected
 * scanner configuration, shows a wait cursor and progress text, disables the action, saves the
 * frame's extended state and iconifies the frame. It then acquires an image whose size depends on
 * the selected item's id. finished re-enables the action and, only while the frame is visible,
 * restores the saved state and cursor, then either shows the image with an 'acquired' note or
 * reports the failure.
 */
package axs.gui.scanner;

import axs.gui.components.dialogs.AxsDialogs;
import axs.gui.managers.ResourceManager;
import axs.gui.util.GuiConstants;
import axs.gui.util.GuiLogger;
import axs.gui.util.IdItem;
import axs.gui.util.SwingWorker;
import axs.wsm.beans.ScannerConfiguration;

import java.awt.Frame;
import java.awt.Image;

class ScannerImageDialogAcquireActionClosure extends SwingWorker {
	final axs.gui.scanner.ScannerImageDialog.AcquireAction action;
	/**
	 * Extended state saved before iconifying so finished can restore it; if construct fails before
	 * saving it, it stays 0, which is Frame.NORMAL.
	 */
	int frameState;
	private Throwable ex;

	ScannerImageDialogAcquireActionClosure(axs.gui.scanner.ScannerImageDialog.AcquireAction tthis) {
		super();
		action = tthis;
	}

	@Override
	public Object construct() {
		try {
			ScannerImageDialog._access$600(action.dialog).setConfiguration(
					(ScannerConfiguration) ScannerImageDialog._access$700(action.dialog).getSelectedItem());
			ScannerImageDialog._access$800(action.dialog).setCursor(GuiConstants.WAIT_CURSOR);
			ScannerImageDialog._access$900(action.dialog).setText(ResourceManager.getString("ScannerDialog.scanInProgress"));
			action.setEnabled(false);
			frameState = ScannerImageDialog._access$800(action.dialog).getExtendedState();
			ScannerImageDialog._access$800(action.dialog).setExtendedState(Frame.ICONIFIED);
			// Ids 0, 1 and 2 request fixed sizes of 110x150, 100x220 and 85x54; any other id
			// leaves the choice to the scanner's own interface.
			switch (((IdItem) ScannerImageDialog._access$1000(action.dialog).getSelectedItem()).getId()) {
				case 0:
					ScannerImageDialog._access$600(action.dialog).acquireImage(110.00, 150.00);
					break;
				case 1:
					ScannerImageDialog._access$600(action.dialog).acquireImage(100.00, 220.00);
					break;
				case 2:
					ScannerImageDialog._access$600(action.dialog).acquireImage(85.00, 54.00);
					break;
				default:
					ScannerImageDialog._access$600(action.dialog).acquireImageUI();
			}
			return ScannerImageDialog._access$600(action.dialog).getLastAcquired();
		} catch (Throwable ex) {
			GuiLogger.printEx(ex);
			this.ex = ex;
		}
		return null;
	}

	@Override
	public void finished() {
		action.setEnabled(true);
		if(ScannerImageDialog._access$800(action.dialog).isVisible()){
			ScannerImageDialog._access$800(action.dialog).setExtendedState(frameState);
			if (ex != null) {
				ScannerImageDialog._access$900(action.dialog)
					.setText(ResourceManager.getString("ScannerDialog.scanFailed", ex.getMessage()));
				// A non-null result names the unavailable TWAIN source and gets its own message;
				// any other failure gets the generic acquisition error.
				String twainSource = ScannerException.checkNoTwainSourceAvail(ex);
				if( twainSource != null){
					String msg = ResourceManager.getParamString("Dialog.error.noTwainSourceAvail", twainSource);
					AxsDialogs.errorDialog(ScannerImageDialog._access$800(action.dialog), msg, ex);
				} else {
					AxsDialogs.errorDialog(ScannerImageDialog._access$800(action.dialog), ResourceManager.getString("Dialog.error.unableToAcquireScannerImage"), ex);
				}
			} else {
				// get() returns the image that construct obtained from getLastAcquired.
				action.dialog.setImage((Image)get());
				ScannerImageDialog._access$900(action.dialog).setText(ScannerImageDialog._access$900(action.dialog).getText() +
				" - " + ResourceManager.getString("ScannerDialog.imageAcquired") );
			}
			ScannerImageDialog._access$800(action.dialog).setCursor(GuiConstants.DEFAULT_CURSOR);
		}
	}
}
