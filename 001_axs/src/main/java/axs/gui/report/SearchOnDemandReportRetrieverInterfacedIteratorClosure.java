/*
 * A Runnable that opens a progress dialog for the given iterator, titled by the retriever's report
 * name, through SearchOnDemandReportRetriever.showDialog, which also registers the dialog.
 */
package axs.gui.report;

final class SearchOnDemandReportRetrieverInterfacedIteratorClosure implements Runnable {

	final InterfacedIterator iterator;

	final SearchOnDemandReportRetriever retriever;

	SearchOnDemandReportRetrieverInterfacedIteratorClosure(InterfacedIterator iterator, SearchOnDemandReportRetriever retriever) {
		this.iterator = iterator;
		this.retriever = retriever;
	}

	public void run() {
		SearchOnDemandReportRetriever.showDialog(iterator, retriever);
	}
}
