/*
 * On an action, builds the search panel's filter and starts a CountWorker with that filter and the
 * panel, so the worker counts what the search would find.
 */
package axs.gui.apps.analyser.search;

import axs.gui.search.SearchFilter;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Counts the results of the search of an analyser search panel
 */
public class AnalyserCountListener implements ActionListener {

	private final AnalyserSearchPanel searchPanel;

	public AnalyserCountListener(AnalyserSearchPanel searchPanel) {
		this.searchPanel = searchPanel;
	}

	public void actionPerformed(ActionEvent e) {
		SearchFilter filter = searchPanel.createSearchFilter();
		// A missing filter, or one with no inner filter, ends the action without starting a
		// worker.
		if (filter == null || filter.getFilter() == null) {
			return;
		}
		CountWorker worker = new CountWorker(filter);
		worker.searchPanel = searchPanel;
		worker.start();
	}
}
