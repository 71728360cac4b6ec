/*
 * Window listener that, once the panel's window has closed, asks up to two components reached
 * through the panel's accessors to save their selected item, skipping any accessor that returns
 * null.
 */
package axs.gui.apps.biometric.xatlas.bio.gui;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

class BiometricAppFramePanelClosure extends WindowAdapter {

	final BiometricAppFramePanel panel;

	BiometricAppFramePanelClosure(BiometricAppFramePanel panel) {
		this.panel = panel;
	}

	@Override
	public void windowClosed(WindowEvent e) {
		if (BiometricAppFramePanel.access$000(panel) != null) {
			BiometricAppFramePanel.access$000(panel).saveSelectedItem();
		}
		if (BiometricAppFramePanel.access$100(panel) != null) {
			BiometricAppFramePanel.access$100(panel).saveSelectedItem();
		}
	}
}
