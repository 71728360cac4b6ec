/*
 * Reacts only to "value" events. It reads the selected id from access$000 and compares it with the
 * id kept through access$100 and access$102. On a change it clears the text from access$200, then
 * it always calls access$300.
 */
package axs.gui.bean.editors.composite;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

/**
 * Clears the configuration text when the decoding changes and shows it only for configurable decodings.
 */
final class TextConfigurationEditorClosure implements PropertyChangeListener {
	private final TextConfigurationEditor editor;

	TextConfigurationEditorClosure(TextConfigurationEditor editor) {
		this.editor = editor;
	}

	public void propertyChange(PropertyChangeEvent evt) {
		if (!"value".equals(evt.getPropertyName())) {
			return;
		}
		int decoding = TextConfigurationEditor.access$000(editor).getSelectedId();
		// Re-selecting the same decoding keeps the typed text; the new id is stored before
		// clearing, so later events compare against it.
		if (decoding != TextConfigurationEditor.access$100(editor)) {
			TextConfigurationEditor.access$102(editor, decoding);
			TextConfigurationEditor.access$200(editor).setText("");
		}
		TextConfigurationEditor.access$300(editor);
	}
}
