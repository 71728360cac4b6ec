/*
 * Checkbox editor that attaches an XPointCheckBoxEditorClosure item listener to the check after
 * build; static access$000 lets other classes call setPropertiesVisibles to show or hide named
 * sibling editors, skipping names that have no editor.
 */
package axs.gui.bean.editors.button;

import axs.gui.bean.editors.PropertyEditor;

public class XPointCheckBoxEditor extends CheckBoxEditor{
	
	
	@Override
	public void build() {
		super.build();
		check.addItemListener(new XPointCheckBoxEditorClosure(this));
	}
	
	private void setPropertiesVisibles(String[] properties, boolean visible) {
		for(int i = 0; i < properties.length; i++)
		{
			PropertyEditor editor = getEditor(properties[i]);
			if(editor != null)
			{
				editor.setVisible(visible);
			}	
		}
	}

	static void access$000(XPointCheckBoxEditor editor, String[] properties, boolean visible) {
		editor.setPropertiesVisibles(properties, visible);
	}

}
