/*
 * Shows the secure option only while the new tunnel value is Boolean true. It clears the option's
 * selection when hiding it, so a hidden option is never left selected.
 */
package axs.gui.bean.editors.button;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

/**
 * Shows the option only while the WSM http tunnel is enabled.
 */
final class WsmHttpSecureCheckBoxEditorClosure implements PropertyChangeListener {
	private final WsmHttpSecureCheckBoxEditor editor;

	WsmHttpSecureCheckBoxEditorClosure(WsmHttpSecureCheckBoxEditor editor) {
		this.editor = editor;
	}

	public void propertyChange(PropertyChangeEvent evt) {
		// A null or non-Boolean value counts as the tunnel being off.
		boolean tunnel = Boolean.TRUE.equals(evt.getNewValue());
		editor.setVisible(tunnel);
		if (!tunnel) {
			editor.setSelected(false);
		}
	}
}
