/*
 * Lists the properties of the selected user's transaction shown in the detail panel, with its
 * title key, and passes them to DefaultAnalyserDetailPanel.
 */
package axs.gui.apps.analyser.results.selectedUser;

import axs.gui.apps.analyser.results.DefaultAnalyserDetailPanel;

/**
 * Details of the selected transaction of the selected user
 */
public class SelectedUserAnalyserDetailPanel extends DefaultAnalyserDetailPanel {

	private static final long serialVersionUID = 1L;

	/**
	 * A dotted name such as gate.name names a nested property, the form that
	 * AnalyserUtils.getProperty reads step by step.
	 */
	private static final String[] PROPERTIES = {
		"eventTimestamp",
		"userSurname",
		"userFirstname",
		"userIdentifier",
		"gate.name",
		"entry",
		"transactionPerformed"
	};

	public SelectedUserAnalyserDetailPanel() {
		super("SelectedUserAnalyserDetailPanel.title", PROPERTIES);
	}
}
