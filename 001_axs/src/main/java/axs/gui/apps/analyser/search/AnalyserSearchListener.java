/*
 * On an action, builds the search panel's filter and hands its inner filter to the analyser
 * application's searchBy, which shows the results.
 */
package axs.gui.apps.analyser.search;

import axs.gui.apps.analyser.AnalyserApplication;
import axs.gui.interfaces.IAxsApplication;
import axs.gui.managers.ApplicationManager;
import axs.gui.search.SearchFilter;
import axs.gui.util.GuiLogger;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Starts the search of an analyser search panel: the analyser shows its results
 */
public class AnalyserSearchListener implements ActionListener {

	private final AnalyserSearchPanel searchPanel;

	public AnalyserSearchListener(AnalyserSearchPanel searchPanel) {
		this.searchPanel = searchPanel;
	}

	public void actionPerformed(ActionEvent e) {
		SearchFilter filter = searchPanel.createSearchFilter();
		// A null filter or inner filter ends the action silently.
		if (filter == null || filter.getFilter() == null) {
			return;
		}
		// The panel's own application is used first; without one, the analyser is looked up by
		// class name in ApplicationManager.
		IAxsApplication application = searchPanel.getIAxsApplication();
		if (application == null) {
			application = ApplicationManager.getByName(AnalyserApplication.class.getName());
		}
		// Any application that is not an AnalyserApplication, or none found, only logs a warning
		// naming the panel.
		if (application instanceof AnalyserApplication) {
			((AnalyserApplication) application).searchBy(filter.getFilter());
		} else {
			GuiLogger.warn(AnalyserSearchListener.class, "no analyser for the search of " + searchPanel.getName());
		}
	}
}
