/*
 * Turns a button action into a search: performSearch asks the panel for its SearchFilter, clears
 * the old results, then hands the key from searchKey to a FilterResultsRetriever or a
 * CriteriaResultsRetriever, whose start() runs the search. A listener built for a configuration
 * panel takes a shorter path: it reloads that panel's configuration list and signals the start of
 * a search, with no retriever.
 */
package axs.gui.search;

import axs.gui.search.panel.SearchConfigurationSpecificPanel;
import axs.gui.search.panel.SearchPanel;
import axs.wsm.data.query.Filter;
import axs.xatlas.criterion.Criteria;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Starts the search of a search panel.
 */
public class SearchListener implements ActionListener {

	/**
	 * Exactly one of the two panels is set, by the constructor used; the other stays null.
	 */
	private final SearchPanel panel;
	private final SearchConfigurationSpecificPanel configurationPanel;

	public SearchListener(SearchPanel panel) {
		this.panel = panel;
		this.configurationPanel = null;
	}

	public SearchListener(SearchConfigurationSpecificPanel panel) {
		this.panel = null;
		this.configurationPanel = panel;
	}

	public void actionPerformed(ActionEvent e) {
		performSearch();
	}

	/**
	 * @return the {@link Filter} or {@link Criteria} that the search sends to the server
	 */
	protected Object searchKey(SearchPanel panel, SearchFilter filter) {
		return filter.getFilter();
	}

	/**
	 * Clears the results of the panel and searches again with its filter.
	 */
	public void performSearch() {
		if (configurationPanel != null) {
			configurationPanel.reloadConfigurationList();
			configurationPanel.startingSearch();
			return;
		}
		if (panel == null) {
			return;
		}
		SearchFilter filter = panel.createSearchFilter();
		// A missing filter, or one that holds nothing, starts no search and leaves the old results
		// in place.
		if (filter == null || filter.getFilter() == null) {
			return;
		}
		panel.clearResults();
		panel.startingSearch();
		// Subclasses may override searchKey; a key that is neither a Filter nor a Criteria leaves
		// retriever null, so nothing runs.
		Object criteria = searchKey(panel, filter);
		ResultsRetriever retriever = null;
		if (criteria instanceof Filter) {
			retriever = new FilterResultsRetriever((Filter) criteria, panel, panel.getIAxsApplication());
		} else if (criteria instanceof Criteria) {
			retriever = new CriteriaResultsRetriever((Criteria) criteria, panel, panel.getIAxsApplication());
		}
		if (retriever != null) {
			retriever.start();
		}
	}
}
