/*
 * A named thread that fills /ToipReport.jasper from the class path and opens the result in an
 * AxsJasperViewer on the event thread. The result map given at construction is the report's only
 * input, passed in as parameters. A missing layout or a failing fill is logged and shown as an
 * error dialog. Neither error leaves the thread.
 */
package axs.gui.report;

import axs.gui.components.dialogs.AxsDialogs;
import axs.gui.managers.ResourceManager;
import axs.gui.util.GuiLogger;
import axs.gui.util.MonitorUtils;

import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

import javax.swing.SwingUtilities;

import net.sf.jasperreports.engine.JREmptyDataSource;
import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;

/**
 * Prints, on a thread of its own, the result of a TOIP web service request: each value of the result is a
 * parameter of the report layout <code>/ToipReport.jasper</code>.
 */
public class ToipReportRetriever extends Thread {

	public static final String REPORT_NAME = "ToipReport";

	private final Map<String, Object> parameters;

	public ToipReportRetriever(Map<String, String> result) {
		super("ToipReportRetriever");
		// The string results become report parameters under the same keys; copying detaches them
		// from the caller's map.
		this.parameters = new HashMap<String, Object>(result);
	}

	@Override
	public void run() {
		InputStream layout = ToipReportRetriever.class.getResourceAsStream("/" + REPORT_NAME + BeanPrinter.JASPER_EXT);
		if (layout == null) {
			GuiLogger.error(ToipReportRetriever.class, "Report layout not found: " + REPORT_NAME);
			AxsDialogs.errorDialog(ResourceManager.getString("Dialog.error.reportPrint", new Object[] {REPORT_NAME}));
			return;
		}
		try {
			// An empty data source of one record makes the detail band print once, with every
			// value coming from the parameters.
			final JasperPrint print = JasperFillManager.fillReport(layout, parameters, new JREmptyDataSource(1));
			// The viewer frame is built and shown on the event thread.
			SwingUtilities.invokeLater(new Runnable() {
				public void run() {
					AxsJasperViewer viewer = new AxsJasperViewer(print, ResourceManager.getString(REPORT_NAME));
					MonitorUtils.placeComponentRelativeToFather(viewer);
					viewer.setVisible(true);
					viewer.requestFocus();
				}
			});
		} catch (Exception e) {
			GuiLogger.printEx(e);
			AxsDialogs.errorDialog(ResourceManager.getString("Dialog.error.reportPrint", new Object[] {e}), e);
		}
	}
}
