/*
 * Detail panel titled by the resource key PresentsZoneAnalyserDetailPanel.title. It is built on
 * the same nine properties, in the same order, as the table columns.
 */
package axs.gui.presents;

import axs.gui.apps.analyser.results.DefaultAnalyserDetailPanel;

/**
 * Details of the selected presence in zone
 */
public class PresentsZoneAnalyserDetailPanel extends DefaultAnalyserDetailPanel {

	private static final long serialVersionUID = 1L;

	public PresentsZoneAnalyserDetailPanel() {
		super("PresentsZoneAnalyserDetailPanel.title", PresentsZoneTableDescriptor.PROPERTIES);
	}
}
