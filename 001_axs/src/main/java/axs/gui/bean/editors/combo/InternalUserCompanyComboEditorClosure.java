/*
 * On each action event it asks access$000 for the editor keyed externalCompany and tells it to
 * reload its values. The event itself is never read, so every action causes a reload.
 */
package axs.gui.bean.editors.combo;

import axs.gui.bean.editors.PropertyEditor;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Reloads the external companies offered to an internal user when the company changes.
 */
final class InternalUserCompanyComboEditorClosure implements ActionListener
{
	private final InternalUserCompanyComboEditor editor;

	InternalUserCompanyComboEditorClosure(InternalUserCompanyComboEditor editor)
	{
		this.editor = editor;
	}

	public void actionPerformed(ActionEvent e)
	{
		PropertyEditor externalCompany = InternalUserCompanyComboEditor.access$000(editor, "externalCompany");
		// instanceof also rejects null, so a missing editor or one of another kind is skipped
		// silently.
		if (externalCompany instanceof ComboEditor)
		{
			((ComboEditor) externalCompany).refreshComboValues();
		}
	}
}
