/*
 * When the window has closed, asks the five components reached through the panel's accessors to
 * save their selected item. There are no null checks, so each accessor must return a component.
 */
package axs.gui.apps.biometric.xatlas.bio.gui;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

class BiometricTemplateOnDbPanelClosure extends WindowAdapter {

	final BiometricTemplateOnDbPanel panel;

	BiometricTemplateOnDbPanelClosure(BiometricTemplateOnDbPanel panel) {
		this.panel = panel;
	}

	@Override
	public void windowClosed(WindowEvent e) {
		BiometricTemplateOnDbPanel.access$000(panel).saveSelectedItem();
		BiometricTemplateOnDbPanel.access$100(panel).saveSelectedItem();
		BiometricTemplateOnDbPanel.access$200(panel).saveSelectedItem();
		BiometricTemplateOnDbPanel.access$300(panel).saveSelectedItem();
		BiometricTemplateOnDbPanel.access$400(panel).saveSelectedItem();
	}
}
