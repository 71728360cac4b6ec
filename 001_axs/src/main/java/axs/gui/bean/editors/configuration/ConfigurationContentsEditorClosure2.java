/*
 * Opens the samples frame of the configuration contents editor on every action event, whatever its
 * source.
 */
package axs.gui.bean.editors.configuration;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ConfigurationContentsEditorClosure2 implements ActionListener {
	private final ConfigurationContentsEditor editor;

	ConfigurationContentsEditorClosure2(ConfigurationContentsEditor editor) {
		this.editor = editor;
	}

	public void actionPerformed(ActionEvent e) {
		editor.openSamplesFrame();
	}
}
