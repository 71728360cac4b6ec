/*
 * Shows seven properties of the selected event in PROPERTIES order, passing
 * EventAnalyserDetailPanel.title as the title.
 */
package axs.gui.apps.analyser.results.events;

import axs.gui.apps.analyser.results.DefaultAnalyserDetailPanel;

/**
 * Details of the selected event
 */
public class EventAnalyserDetailPanel extends DefaultAnalyserDetailPanel {

	private static final long serialVersionUID = 1L;

	/**
	 * Unlike the event table, these details leave out id.
	 */
	private static final String[] PROPERTIES = {
		"eventTimestamp",
		"eventReceivedTimestamp",
		"objectName",
		"objectType",
		"priority",
		"alarmCode",
		"description"
	};

	public EventAnalyserDetailPanel() {
		super("EventAnalyserDetailPanel.title", PROPERTIES);
	}
}
