/*
 * Hides and disposes the template panel when its window is closing, which lets AWT follow up with
 * windowClosed events.
 */
package axs.gui.apps.biometric.xatlas.bio.gui;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

class BiometricTemplateOnDbPanelClosure2 extends WindowAdapter {

	final BiometricTemplateOnDbPanel panel;

	BiometricTemplateOnDbPanelClosure2(BiometricTemplateOnDbPanel panel) {
		this.panel = panel;
	}

	@Override
	public void windowClosing(WindowEvent e) {
		panel.setVisible(false);
		panel.dispose();
	}
}
