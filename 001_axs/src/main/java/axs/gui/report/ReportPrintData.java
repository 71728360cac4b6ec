package axs.gui.report;

public class ReportPrintData {
}
