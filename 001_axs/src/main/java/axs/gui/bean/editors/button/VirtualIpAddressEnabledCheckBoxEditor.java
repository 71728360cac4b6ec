/*
 * Checkbox editor that attaches an item listener after build and detaches it in destroy; the
 * static accessor exposes getEditor by name to code outside the class.
 */
package axs.gui.bean.editors.button;

import axs.gui.bean.editors.PropertyEditor;

import java.awt.event.ItemListener;

public class VirtualIpAddressEnabledCheckBoxEditor extends CheckBoxEditor {

	private ItemListener listener;

	@Override
	public void build() {
		super.build();

		this.listener = new VirtualIpAddressEnabledCheckBoxEditorClosure(this);

		check.addItemListener(listener);
	}

	@Override
	public void destroy() {
		check.removeItemListener(listener);
		super.destroy();
	}

	static PropertyEditor access$000(VirtualIpAddressEnabledCheckBoxEditor editor, String name) {
		return editor.getEditor(name);
	}

}
