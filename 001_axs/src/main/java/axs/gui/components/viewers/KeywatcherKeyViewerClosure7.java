/*
 * Selection listener that keeps the component from KeywatcherKeyViewer.access$500 enabled exactly
 * while the table from access$100 has a selected descriptor.
 */
package axs.gui.components.viewers;

import axs.wsm.descriptor.BaseDescriptor;

import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/**
 * Enables the button removing a user while a user is selected.
 */
class KeywatcherKeyViewerClosure7 implements ListSelectionListener {

	final KeywatcherKeyViewer viewer;

	KeywatcherKeyViewerClosure7(KeywatcherKeyViewer viewer) {
		this.viewer = viewer;
	}

	public void valueChanged(ListSelectionEvent e) {
		// Events fired while the selection is still changing are skipped; the final event sets the
		// state.
		if (e.getValueIsAdjusting())
			return;
		BaseDescriptor selected = KeywatcherKeyViewer.access$100(viewer).getSelectedDescriptor();
		// A cleared selection gives null, so the component is disabled.
		KeywatcherKeyViewer.access$500(viewer).setEnabled(selected != null);
	}
}
