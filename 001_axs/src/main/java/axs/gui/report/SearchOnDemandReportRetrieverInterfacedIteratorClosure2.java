/*
 * An ActionListener that resets the message of the progress dialog registered for its iterator to
 * the Dialog.info.reportRetrieving text. It does nothing when no dialog is registered, either
 * because none has been shown yet or because it was already disposed.
 */
package axs.gui.report;

import axs.gui.components.dialogs.ProgressDialog;
import axs.gui.managers.ResourceManager;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class SearchOnDemandReportRetrieverInterfacedIteratorClosure2 implements ActionListener {

	final InterfacedIterator iterator;

	final SearchOnDemandReportRetriever retriever;

	SearchOnDemandReportRetrieverInterfacedIteratorClosure2(InterfacedIterator iterator, SearchOnDemandReportRetriever retriever) {
		this.iterator = iterator;
		this.retriever = retriever;
	}

	public void actionPerformed(ActionEvent e) {
		ProgressDialog dialog = SearchOnDemandReportRetriever.getDialog(iterator);
		if (dialog != null) {
			dialog.setMessage(ResourceManager.getString("Dialog.info.reportRetrieving"));
		}
	}
}
