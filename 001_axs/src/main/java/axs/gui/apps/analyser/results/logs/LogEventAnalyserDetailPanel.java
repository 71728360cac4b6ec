/*
 * Shows five properties of the selected log event in PROPERTIES order, passing
 * LogEventAnalyserDetailPanel.title as the title.
 */
package axs.gui.apps.analyser.results.logs;

import axs.gui.apps.analyser.results.DefaultAnalyserDetailPanel;

/**
 * Details of the selected log event
 */
public class LogEventAnalyserDetailPanel extends DefaultAnalyserDetailPanel {

	private static final long serialVersionUID = 1L;

	private static final String[] PROPERTIES = {
		"eventTimestamp",
		"operatorName",
		"stationName",
		"objectName",
		"description"
	};

	public LogEventAnalyserDetailPanel() {
		super("LogEventAnalyserDetailPanel.title", PROPERTIES);
	}
}
