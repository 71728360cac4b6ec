/*
 * A Runnable that removes and disposes the iterator's progress dialog; it does nothing when no
 * dialog is registered.
 */
package axs.gui.report;

final class SearchOnDemandReportRetrieverInterfacedIteratorClosure3 implements Runnable {

	final InterfacedIterator iterator;

	SearchOnDemandReportRetrieverInterfacedIteratorClosure3(InterfacedIterator iterator) {
		this.iterator = iterator;
	}

	public void run() {
		SearchOnDemandReportRetriever.disposeDialog(iterator);
	}
}
