/*
 * Lists the device properties, from id to address, shown in the detail panel and its title key,
 * and passes them to DefaultAnalyserDetailPanel.
 */
package axs.gui.apps.analyser.results.transactions;

import axs.gui.apps.analyser.results.DefaultAnalyserDetailPanel;

/**
 * Details of the selected device
 */
public class IDoorPlusDetailPanel extends DefaultAnalyserDetailPanel {

	private static final long serialVersionUID = 1L;

	private static final String[] PROPERTIES = {
		"id",
		"name",
		"description",
		"site",
		"parentId",
		"company",
		"area",
		"enabled",
		"disused",
		"status",
		"address"
	};

	public IDoorPlusDetailPanel() {
		super("IDoorPlusDetailPanel.title", PROPERTIES);
	}
}
