/*
 * Action listener that deletes, through the viewer, the descriptor selected in the table from
 * KeywatcherUserViewer.access$000.
 */
package axs.gui.components.viewers;

import axs.gui.components.dialogs.AxsDialogs;
import axs.wsm.descriptor.BaseDescriptor;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Removes the selected device from those the user can access.
 */
class KeywatcherUserViewerClosure implements ActionListener {

	final KeywatcherUserViewer viewer;

	KeywatcherUserViewerClosure(KeywatcherUserViewer viewer) {
		this.viewer = viewer;
	}

	public void actionPerformed(ActionEvent e) {
		BaseDescriptor selected = KeywatcherUserViewer.access$000(viewer).getSelectedDescriptor();
		// Without a selection no dialog is shown, and the object is deleted only when
		// AxsDialogs.deleteObject returns 0.
		if (selected != null && AxsDialogs.deleteObject(selected) == 0)
			viewer.deleteObject(selected);
	}
}
