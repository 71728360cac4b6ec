/*
 * List selection listener that calls the panel's access$300 hook once per finished selection
 * change, skipping the intermediate events fired while the selection is still adjusting.
 */
package axs.gui.apps.biometric.xatlas.bio.gui;

import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

class BiometricAppFramePanelClosure3 implements ListSelectionListener {

	final BiometricAppFramePanel panel;

	BiometricAppFramePanelClosure3(BiometricAppFramePanel panel) {
		this.panel = panel;
	}

	public void valueChanged(ListSelectionEvent e) {
		if (!e.getValueIsAdjusting()) {
			BiometricAppFramePanel.access$300(panel);
		}
	}
}
