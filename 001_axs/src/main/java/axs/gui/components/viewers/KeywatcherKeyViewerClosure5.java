package axs.gui.components.viewers;

import axs.wsm.descriptor.KeywatcherKeyDescriptor;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Opens the viewer of a new key of the device, with the number chosen in the spinner.
 */
class KeywatcherKeyViewerClosure5 implements ActionListener {

	final KeywatcherKeyViewer viewer;

	KeywatcherKeyViewerClosure5(KeywatcherKeyViewer viewer) {
		this.viewer = viewer;
	}

	public void actionPerformed(ActionEvent e) {
		KeywatcherKeyDescriptor key = new KeywatcherKeyDescriptor();
		key.setType((short) 107);
		viewer.openViewer(key);
	}
}
