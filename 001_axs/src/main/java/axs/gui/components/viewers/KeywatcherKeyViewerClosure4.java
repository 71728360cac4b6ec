/*
 * Action listener that builds a new KeywatcherSendWorker on each action, from the viewer and the
 * value of KeywatcherKeyViewer.access$300, and passes it to KeywatcherKeyViewer.access$400.
 */
package axs.gui.components.viewers;

import axs.gui.thread.KeywatcherSendWorker;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Sends the keys to the device.
 */
class KeywatcherKeyViewerClosure4 implements ActionListener {

	final KeywatcherKeyViewer viewer;

	KeywatcherKeyViewerClosure4(KeywatcherKeyViewer viewer) {
		this.viewer = viewer;
	}

	public void actionPerformed(ActionEvent e) {
		KeywatcherKeyViewer.access$400(viewer, new KeywatcherSendWorker(viewer, KeywatcherKeyViewer.access$300(viewer)));
	}
}
