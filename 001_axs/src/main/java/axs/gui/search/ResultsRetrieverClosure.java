package axs.gui.search;

import java.util.ArrayList;

/**
 * Adds a page of results to the counter on the Swing Event Queue.
 */
class ResultsRetrieverClosure implements Runnable {

	final ResultsRetriever retriever;
	final ArrayList results;

	ResultsRetrieverClosure(ResultsRetriever retriever, ArrayList results) {
		this.retriever = retriever;
		this.results = results;
	}

	public void run() {
		ResultsCounter counter = ResultsRetriever.access$000(retriever);
		counter.addResults(results);
		counter.setResultsCount(ResultsRetriever.access$100(retriever), false);
	}
}
