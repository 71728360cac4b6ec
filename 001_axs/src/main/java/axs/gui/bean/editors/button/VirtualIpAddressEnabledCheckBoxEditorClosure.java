/*
 * Enables the virtualIpAddress editor only while this check box is selected and the editor is not
 * read-only. If no such editor is found, the change is ignored.
 */
package axs.gui.bean.editors.button;

import axs.gui.bean.editors.PropertyEditor;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

final class VirtualIpAddressEnabledCheckBoxEditorClosure implements ItemListener {
	private final VirtualIpAddressEnabledCheckBoxEditor editor;

	VirtualIpAddressEnabledCheckBoxEditorClosure(VirtualIpAddressEnabledCheckBoxEditor editor) {
		this.editor = editor;
	}

	public void itemStateChanged(ItemEvent e) {
		PropertyEditor address = VirtualIpAddressEnabledCheckBoxEditor.access$000(editor, "virtualIpAddress");
		if (address != null) {
			address.setEnabled(!editor.isReadOnly() && e.getStateChange() == ItemEvent.SELECTED);
		}
	}
}
