package axs.gui.report;

public class ReportFileExtractor {
}
