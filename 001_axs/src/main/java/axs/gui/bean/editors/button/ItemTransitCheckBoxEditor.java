/*
 * Transit check box that is forced off and disabled whenever the sibling typology combo has id 0
 * selected. build registers an item listener on the box and destroy removes it. setValue and
 * setEnabled consult the typology each time they are called.
 */
package axs.gui.bean.editors.button;

import axs.gui.bean.editors.PropertyEditor;
import axs.gui.bean.editors.combo.ItemTypologyComboEditor;

import java.awt.event.ItemListener;

public class ItemTransitCheckBoxEditor extends CheckBoxEditor {

	private ItemListener listener;
	
	/**
	 * Forces transit to false when typology is N/A.
	 */
	public void build() {
		super.build();
		listener = new ItemTransitCheckBoxEditorClosure(this);
		check.addItemListener(listener);
	}
	
	@Override
	public void setValue(Object value) {
		if(checkTypologyNA()) {
			value = false;
		}
		super.setValue(value);
	}
	
	@Override
	public void setEnabled(boolean enabled) {
		if(checkTypologyNA()) {
			enabled = false;
		}
		super.setEnabled(enabled);
	}
	
	/**
	 * @return whether the typology value is NA (0)
	 */
	private boolean checkTypologyNA() {
		// Without a typology editor nothing is forced, and the requested value and state pass
		// through.
		PropertyEditor editor = getEditor("typology");
		if(editor != null) {
			return ((ItemTypologyComboEditor)editor).getSelectedId() == 0;
		} else {
			return false;
		}
	}
	
	@Override
	public void destroy() {
		check.removeItemListener(listener);
		super.destroy();
	}
	
	/**
	 * Gives the listener access to getEditor on this editor.
	 */
	static PropertyEditor access$000(ItemTransitCheckBoxEditor editor, String name) {
		return editor.getEditor(name);
	}
	
}
