/*
 * Action listener that builds a new KeywatcherReadWorker on each action, from the viewer and the
 * value of KeywatcherKeyViewer.access$300, and passes it to KeywatcherKeyViewer.access$400.
 */
package axs.gui.components.viewers;

import axs.gui.thread.KeywatcherReadWorker;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Reads the keys stored in the device.
 */
class KeywatcherKeyViewerClosure3 implements ActionListener {

	final KeywatcherKeyViewer viewer;

	KeywatcherKeyViewerClosure3(KeywatcherKeyViewer viewer) {
		this.viewer = viewer;
	}

	public void actionPerformed(ActionEvent e) {
		KeywatcherKeyViewer.access$400(viewer, new KeywatcherReadWorker(viewer, KeywatcherKeyViewer.access$300(viewer)));
	}
}
