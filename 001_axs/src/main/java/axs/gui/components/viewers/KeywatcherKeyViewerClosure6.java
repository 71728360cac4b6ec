/*
 * Action listener that deletes, through the viewer, the descriptor selected in the table from
 * KeywatcherKeyViewer.access$100.
 */
package axs.gui.components.viewers;

import axs.gui.components.dialogs.AxsDialogs;
import axs.wsm.descriptor.BaseDescriptor;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Removes the selected user from the users of the device.
 */
class KeywatcherKeyViewerClosure6 implements ActionListener {

	final KeywatcherKeyViewer viewer;

	KeywatcherKeyViewerClosure6(KeywatcherKeyViewer viewer) {
		this.viewer = viewer;
	}

	public void actionPerformed(ActionEvent e) {
		BaseDescriptor selected = KeywatcherKeyViewer.access$100(viewer).getSelectedDescriptor();
		// The dialog is shown only when something is selected, and the deletion goes ahead only
		// when it returns 0; any other answer leaves the object alone.
		if (selected != null && AxsDialogs.deleteObject(selected) == 0)
			viewer.deleteObject(selected);
	}
}
