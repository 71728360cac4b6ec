/*
 * A Runnable that prints the toolbar viewer's report through JasperPrintManager, with true asking
 * for the print dialog. Any exception is logged at error level when that level is enabled, then
 * shown to the user as a bundle message in a dialog.
 */
package net.sf.jasperreports.swing;

import axs.gui.swing.AxsOptionPane;

import net.sf.jasperreports.engine.JasperPrintManager;

/**
 * Prints the report of the toolbar's viewer.
 */
final class AxsJRViewerToolbarClosure implements Runnable {

	final AxsJRViewerToolbar toolbar;

	AxsJRViewerToolbarClosure(AxsJRViewerToolbar toolbar) {
		this.toolbar = toolbar;
	}

	public void run() {
		try {
			JasperPrintManager.getInstance(toolbar.viewerContext.getJasperReportsContext())
					.print(toolbar.viewerContext.getJasperPrint(), true);
		} catch (Exception ex) {
			if (AxsJRViewerToolbar.access$000().isErrorEnabled()) {
				AxsJRViewerToolbar.access$000().error("Print error.", ex);
			}
			AxsOptionPane.showMessageDialog(toolbar, toolbar.viewerContext.getBundleString("error.printing"));
		}
	}
}
