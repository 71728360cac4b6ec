/*
 * A JasperReports JRViewer that keeps a reference to its owning AxsJasperViewer. It swaps the
 * stock toolbar for an AxsJRViewerToolbar.
 */
package axs.gui.report;

import java.util.Locale;
import java.util.ResourceBundle;

import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.JasperReportsContext;
import net.sf.jasperreports.swing.AxsJRViewerToolbar;
import net.sf.jasperreports.swing.JRViewer;
import net.sf.jasperreports.swing.JRViewerToolbar;

class AxsJasperViewerClosure2 extends JRViewer {
	final AxsJasperViewer viewer;

	AxsJasperViewerClosure2(AxsJasperViewer viewer, JasperReportsContext jrContext, JasperPrint jrPrint, Locale locale, ResourceBundle resourceBundle) {
		super(jrContext, jrPrint, locale, resourceBundle);
		this.viewer = viewer;
	}

	/**
	 * Overrides the toolbar factory JRViewer uses, so the custom toolbar shares this viewer's
	 * viewerContext.
	 */
	protected JRViewerToolbar createToolbar() {				
		return new AxsJRViewerToolbar(this.viewerContext);
	}


}
