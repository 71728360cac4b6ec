package axs.gui.bean.editors.configuration;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

/**
 * The contents can be exported only as stored: the export is disabled while they are changed.
 */
final class ConfigurationContentsEditorClosure implements PropertyChangeListener {
	private final ConfigurationContentsEditor editor;

	ConfigurationContentsEditorClosure(ConfigurationContentsEditor editor) {
		this.editor = editor;
	}

	public void propertyChange(PropertyChangeEvent evt) {
		ConfigurationContentsEditor.access$000(editor).setEnabled(!Boolean.TRUE.equals(evt.getNewValue()));
	}
}
