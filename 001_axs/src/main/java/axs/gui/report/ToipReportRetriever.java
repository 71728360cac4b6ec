package axs.gui.report;

public class ToipReportRetriever {
}
