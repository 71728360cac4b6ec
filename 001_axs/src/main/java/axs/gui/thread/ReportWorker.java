/*
 * Runs a report in the background: it reads the report layout bean for the panel's selected id,
 * builds search criteria from the panel's current search mode, then unpacks and fills the report.
 * Once the report is filled, it closes the progress UI and shows the result in a viewer window. If
 * extraction fails, it logs the reason and returns without showing anything. doWork returns null
 * on every path, and cancel only interrupts the worker.
 */
package axs.gui.thread;

import axs.gui.managers.ResourceManager;
import axs.gui.managers.ServiceManager;
import axs.gui.report.AxsJasperViewer;
import axs.gui.report.ReportFileExtractor;
import axs.gui.search.panel.tiny.ReportTinyPanel;
import axs.gui.util.GuiLogger;
import axs.wsm.beans.ReportLayoutBean;
import axs.xatlas.criterion.Criteria;

import net.sf.jasperreports.engine.JasperPrint;

public class ReportWorker extends AxsWorker {

    private ReportTinyPanel rtp;

    public ReportWorker(ReportTinyPanel rtp) {
        this.rtp = rtp;
    }

    @Override
    protected Object doWork() throws Throwable {
        // The short argument selects which kind of bean is read, and the result is cast to
        // ReportLayoutBean.
        ReportLayoutBean rlb = (ReportLayoutBean) ServiceManager.instance().readBean(rtp.getSelected(), (short) 85);
        Criteria c;
        // Mode 1 uses the specific advanced filter, mode 2 uses the custom search criteria, and
        // any other mode falls back to the base criteria.
        if (rtp.searchPanel.getSearchModeId() == 1) {
            c = rtp.searchPanel.createSpecificAdvancedFilter();
        } else if (rtp.searchPanel.getSearchModeId() == 2) {
            c = rtp.searchPanel.createCustomSearchCriteria();
        } else {
            c = rtp.searchPanel.createBaseSearchCriteria();
        }
        GuiLogger.info(ReportWorker.class, "Printing report " + rlb.getName() + " for type " + c.getEntity().getName());
        String dialogTitle = rlb.getDescription();
        // A null or empty description falls back to the layout name, so the title passed to the
        // extractor is never empty when a name exists.
        if ((dialogTitle == null) || (dialogTitle.equals(""))) {
            dialogTitle = rlb.getName();
        }
        ReportFileExtractor reportExtractor = ReportFileExtractor.unpackReport(rlb.getBlob(), c, dialogTitle);
        if (reportExtractor.isFailed()) {
            GuiLogger.error(ReportWorker.class, "Report extraction failed");
            GuiLogger.printEx(reportExtractor.getFailureReason());
            return null;
        }
        JasperPrint rep = reportExtractor.fillReport(null);
        GuiLogger.info(ReportWorker.class, "Report filled");
        AxsJasperViewer v;
        v = new AxsJasperViewer(rep, "Report");
        // chiudo ui progress
        if (isWorkStarted() && !isWorkStopped()) {
            workStopped = true;
            doTeardown();
        }
        v.setVisible(true);
        v.requestFocus();

        return null;
    }

    @Override
    protected void exceptionOccurred(Throwable t) {
    }

    @Override
    public void cancel() {
        // Cancelling just interrupts the thread.
        interrupt();
    }

    @Override
    protected String getProgressButtonText() {
        return ResourceManager.getString("cancel");
    }

    @Override
    protected void allRight() {
    }
}
