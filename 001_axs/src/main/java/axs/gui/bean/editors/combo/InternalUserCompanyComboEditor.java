/*
 * After the inherited build, attaches an action listener to the user company combo so that later
 * selections reach the closure.
 */
package axs.gui.bean.editors.combo;

import axs.gui.bean.editors.PropertyEditor;

public class InternalUserCompanyComboEditor extends UserCompanyComboEditor
{
	public void build()
	{
		super.build();
		combo.addActionListener(new InternalUserCompanyComboEditorClosure(this));
	}
	
	/**
	 * Gives the closure access to the protected getEditor lookup by property name.
	 */
	static PropertyEditor access$000(final InternalUserCompanyComboEditor editor, final String property)
	{
		return editor.getEditor(property);
	}
}
