/*
 * Runnable that shows or hides a component of a configuration search panel, removes a border when
 * hiding, and then repaints; each step goes through the panel's access methods.
 */
package axs.gui.search.panel;

class SearchConfigurationSpecificPanelClosure implements Runnable {

	final SearchConfigurationSpecificPanel panel;
	final boolean visible;

	SearchConfigurationSpecificPanelClosure(SearchConfigurationSpecificPanel panel, boolean visible) {
		this.panel = panel;
		this.visible = visible;
	}

	@Override
	public void run() {
		SearchConfigurationSpecificPanel.access$000(panel).setVisible(visible);
		if (!visible)
			SearchConfigurationSpecificPanel.access$100(panel).setBorder(null);
		SearchConfigurationSpecificPanel.access$200(panel).repaint();
	}
}
