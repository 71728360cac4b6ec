/*
 * Calls selectionMading once per finished selection change and skips events that are still
 * adjusting, such as during a drag.
 */
package axs.gui.search.panel.tiny;

import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

class ListTinyPanelClosure implements ListSelectionListener {

	final ListTinyPanel panel;

	ListTinyPanelClosure(ListTinyPanel panel) {
		this.panel = panel;
	}

	@Override
	public void valueChanged(ListSelectionEvent e) {
		if (!e.getValueIsAdjusting())
			panel.selectionMading();
	}
}
