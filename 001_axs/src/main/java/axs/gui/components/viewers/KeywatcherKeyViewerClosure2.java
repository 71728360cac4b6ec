/*
 * Selection listener on the table from KeywatcherKeyViewer.access$100: once the selection settles,
 * the selected descriptor is opened in the same viewer.
 */
package axs.gui.components.viewers;

import axs.wsm.descriptor.BaseDescriptor;

import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/**
 * Opens in the viewer the user selected in the users table.
 */
class KeywatcherKeyViewerClosure2 implements ListSelectionListener {

	final KeywatcherKeyViewer viewer;

	KeywatcherKeyViewerClosure2(KeywatcherKeyViewer viewer) {
		this.viewer = viewer;
	}

	public void valueChanged(ListSelectionEvent e) {
		// Events fired while the selection is still changing are skipped, so openViewer runs once
		// for each final selection.
		if (e.getValueIsAdjusting())
			return;
		BaseDescriptor selected = KeywatcherKeyViewer.access$100(viewer).getSelectedDescriptor();
		// A cleared selection gives null and opens nothing.
		if (selected != null)
			viewer.openViewer(selected);
	}
}
