/*
 * Calls selectionMading once per finished selection change; events still marked as adjusting, as
 * during a mouse drag, are skipped.
 */
package axs.gui.search.panel.tiny;

import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

class EditableListTinyPanelClosure implements ListSelectionListener {

	final EditableListTinyPanel panel;

	EditableListTinyPanelClosure(EditableListTinyPanel panel) {
		this.panel = panel;
	}

	@Override
	public void valueChanged(ListSelectionEvent e) {
		if (!e.getValueIsAdjusting())
			panel.selectionMading();
	}
}
