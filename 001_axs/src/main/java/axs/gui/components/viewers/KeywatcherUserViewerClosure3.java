package axs.gui.components.viewers;

import axs.wsm.descriptor.BaseDescriptor;

import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/**
 * Enables the button removing a device while one is selected, and opens it in the viewer.
 */
class KeywatcherUserViewerClosure3 implements ListSelectionListener {

	final KeywatcherUserViewer viewer;

	KeywatcherUserViewerClosure3(KeywatcherUserViewer viewer) {
		this.viewer = viewer;
	}

	public void valueChanged(ListSelectionEvent e) {
		if (e.getValueIsAdjusting())
			return;
		BaseDescriptor selected = KeywatcherUserViewer.access$000(viewer).getSelectedDescriptor();
		KeywatcherUserViewer.access$100(viewer).setEnabled(selected != null);
		if (selected != null)
			viewer.openViewer(selected);
	}
}
