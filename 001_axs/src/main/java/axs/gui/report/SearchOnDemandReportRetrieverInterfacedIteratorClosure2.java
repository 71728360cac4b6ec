package axs.gui.report;

public class SearchOnDemandReportRetrieverInterfacedIteratorClosure2 {
}
