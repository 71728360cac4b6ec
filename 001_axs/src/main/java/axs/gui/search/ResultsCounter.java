package axs.gui.search;

import java.util.Collection;

/**
 * Receives the results of a search, page by page, and their count.
 */
public interface ResultsCounter {

	void startingSearch();

	void addResults(Collection results);

	void setResultsCount(int count, boolean complete);
}
