package axs.gui.report;

public class AnalyserReportListener {
}
