/*
 * Hides and disposes the panel when the user closes its window; dispose makes AWT deliver
 * windowClosed to the window's listeners.
 */
package axs.gui.apps.biometric.xatlas.bio.gui;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

class BiometricAppFramePanelClosure2 extends WindowAdapter {

	final BiometricAppFramePanel panel;

	BiometricAppFramePanelClosure2(BiometricAppFramePanel panel) {
		this.panel = panel;
	}

	@Override
	public void windowClosing(WindowEvent e) {
		panel.setVisible(false);
		panel.dispose();
	}
}
