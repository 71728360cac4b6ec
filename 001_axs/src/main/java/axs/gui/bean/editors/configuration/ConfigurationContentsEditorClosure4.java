/*
 * Window listener that passes null to the static ConfigurationContentsEditor.access$302 on
 * windowClosed, which AWT fires after the window is disposed.
 */
package axs.gui.bean.editors.configuration;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * Forgets the samples window once it is closed.
 */
final class ConfigurationContentsEditorClosure4 extends WindowAdapter {
	private final ConfigurationContentsEditor editor;

	ConfigurationContentsEditorClosure4(ConfigurationContentsEditor editor) {
		this.editor = editor;
	}

	@Override
	public void windowClosed(WindowEvent e) {
		ConfigurationContentsEditor.access$302(null);
	}
}
