package axs.gui.components.viewers;

import axs.wsm.descriptor.BaseDescriptor;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Opens the viewer of a new access of the user to the device chosen in the combo.
 */
class KeywatcherUserViewerClosure2 implements ActionListener {

	final KeywatcherUserViewer viewer;

	KeywatcherUserViewerClosure2(KeywatcherUserViewer viewer) {
		this.viewer = viewer;
	}

	public void actionPerformed(ActionEvent e) {
		viewer.openViewer(new BaseDescriptor(0, (short) 104));
	}
}
