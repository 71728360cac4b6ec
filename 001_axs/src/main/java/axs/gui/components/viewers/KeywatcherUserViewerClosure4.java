package axs.gui.components.viewers;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Enables the button adding a device while one is chosen in the combo.
 */
class KeywatcherUserViewerClosure4 implements ActionListener {

	final KeywatcherUserViewer viewer;

	KeywatcherUserViewerClosure4(KeywatcherUserViewer viewer) {
		this.viewer = viewer;
	}

	public void actionPerformed(ActionEvent e) {
		KeywatcherUserViewer.access$300(viewer).setEnabled(KeywatcherUserViewer.access$200(viewer).getSelectedDescriptor() != null);
	}
}
