/*
 * Item listener that turns two components of a SelectorTimeoutEditor on or off each time an item
 * changes state.
 */
package axs.gui.bean.editors.varied;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

final class SelectorTimeoutEditorClosure implements ItemListener {
	private final SelectorTimeoutEditor editor;

	SelectorTimeoutEditorClosure(SelectorTimeoutEditor editor) {
		this.editor = editor;
	}

	public void itemStateChanged(ItemEvent e) {
		// True only if the access$000 component is enabled and the item became selected; a
		// deselection or a disabled access$000 component disables both.
		boolean enabled = SelectorTimeoutEditor.access$000(editor).isEnabled() && e.getStateChange() == ItemEvent.SELECTED;
		SelectorTimeoutEditor.access$200(editor).setEnabled(enabled);
		SelectorTimeoutEditor.access$100(editor).setEnabled(enabled);
	}
}
