package axs.gui.report;

public class SearchOnDemandReportRetriever {
}
