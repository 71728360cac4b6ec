/*
 * Lists the daily transaction properties shown in the detail panel, its title key, and passes them
 * to DefaultAnalyserDetailPanel.
 */
package axs.gui.apps.analyser.results.transactions;

import axs.gui.apps.analyser.results.DefaultAnalyserDetailPanel;

/**
 * Details of the selected daily transaction
 */
public class TransactionsDailyAnalyserDetailPanel extends DefaultAnalyserDetailPanel {

	private static final long serialVersionUID = 1L;

	private static final String[] PROPERTIES = {
		"transDay",
		"userSurname",
		"userFirstname",
		"userIdentifier",
		"firstEntry",
		"lastExit",
		"companyName"
	};

	public TransactionsDailyAnalyserDetailPanel() {
		super("TransactionsDailyAnalyserDetailPanel.title", PROPERTIES);
	}
}
