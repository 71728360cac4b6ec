/*
 * Lists the visit properties shown in the detail panel, including the nested visitSite.name, with
 * its title key for DefaultAnalyserDetailPanel.
 */
package axs.gui.apps.analyser.results.visits;

import axs.gui.apps.analyser.results.DefaultAnalyserDetailPanel;

/**
 * Details of the selected visit
 */
public class VisitAnalyserDetailPanel extends DefaultAnalyserDetailPanel {

	private static final long serialVersionUID = 1L;

	private static final String[] PROPERTIES = {
		"visitStart",
		"visitEnd",
		"visitorSurname",
		"visitorName",
		"hostName",
		"visitSite.name",
		"cardCode"
	};

	public VisitAnalyserDetailPanel() {
		super("VisitAnalyserDetailPanel.title", PROPERTIES);
	}
}
