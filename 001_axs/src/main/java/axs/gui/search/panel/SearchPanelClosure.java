/*
 * Runnable that passes the stored visibility flag to SearchPanel's access$000 when it runs.
 */
package axs.gui.search.panel;

class SearchPanelClosure implements Runnable {

	final SearchPanel panel;
	final boolean visible;

	SearchPanelClosure(SearchPanel panel, boolean visible) {
		this.panel = panel;
		this.visible = visible;
	}

	@Override
	public void run() {
		SearchPanel.access$000(panel, visible);
	}
}
