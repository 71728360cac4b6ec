/*
 * When the department changes, looks up the locationId editor. If that editor is a
 * LocationComboEditor, it receives this editor's company id and selected department id and then
 * refreshes its values.
 */
package axs.gui.bean.editors.combo;

import axs.gui.bean.editors.PropertyEditor;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Reloads the locations of the user when the department changes.
 */
final class DepartmentComboEditorClosure implements ActionListener {
	private final DepartmentComboEditor editor;

	DepartmentComboEditorClosure(DepartmentComboEditor editor) {
		this.editor = editor;
	}

	public void actionPerformed(ActionEvent e) {
		PropertyEditor location = DepartmentComboEditor.access$000(editor, "locationId");
		// A missing editor or one of another type ends the handling here.
		if (!(location instanceof LocationComboEditor)) {
			return;
		}
		LocationComboEditor locationEditor = (LocationComboEditor) DepartmentComboEditor.access$100(editor, "locationId");
		locationEditor.setCompanyId(editor.getCompanyId());
		locationEditor.setDepartmentId(editor.getSelectedId());
		// The refresh comes after both ids are set, so the new values are loaded for the current
		// company and department.
		locationEditor.refreshComboValues();
	}
}
