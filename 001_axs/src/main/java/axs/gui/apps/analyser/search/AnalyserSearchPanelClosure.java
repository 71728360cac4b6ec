package axs.gui.apps.analyser.search;

import java.awt.event.HierarchyEvent;
import java.awt.event.HierarchyListener;

/**
 * Shows an analyser search panel (refreshing its options) when it is shown, hides it and stops its automatic refresh when it is hidden
 */
class AnalyserSearchPanelClosure implements HierarchyListener {

	private final AnalyserSearchPanel panel;

	AnalyserSearchPanelClosure(AnalyserSearchPanel panel) {
		this.panel = panel;
	}

	public void hierarchyChanged(HierarchyEvent e) {
		if ((e.getChangeFlags() & HierarchyEvent.SHOWING_CHANGED) == 0) {
			return;
		}
		if (panel.isShowing()) {
			panel.showPanel();
			return;
		}
		if (panel.getMonitorPanel() != null && panel.getMonitorPanel().getToggleButton().isSelected()) {
			panel.getMonitorPanel().getToggleButton().setSelected(false);
		}
		if (!panel.isVisible()) {
			panel.hidePanel();
		}
	}
}
