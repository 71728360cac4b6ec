/*
 * On each action it pushes the selected company id to the departmentId and locationId editors and
 * reloads each. The location editor also gets department 0 before its reload, so it does not keep
 * the previous department.
 */
package axs.gui.bean.editors.combo;

import axs.gui.bean.editors.PropertyEditor;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Reloads the departments and the locations of the user when the company changes.
 */
final class UserCompanyComboEditorClosure implements ActionListener {
    private final UserCompanyComboEditor editor;

    UserCompanyComboEditorClosure(UserCompanyComboEditor editor) {
        this.editor = editor;
    }

    public void actionPerformed(ActionEvent e) {
        // Read once, so both editors receive the same id.
        int companyId = editor.getSelectedId();
        PropertyEditor department = UserCompanyComboEditor.access$000(editor, "departmentId");
        // Each block is skipped on its own when its editor is missing or of another type.
        if (department instanceof DepartmentComboEditor) {
            ((DepartmentComboEditor) department).setCompanyId(companyId);
            ((DepartmentComboEditor) department).refreshComboValues();
        }
        PropertyEditor location = UserCompanyComboEditor.access$100(editor, "locationId");
        if (location instanceof LocationComboEditor) {
            ((LocationComboEditor) location).setCompanyId(companyId);
            ((LocationComboEditor) location).setDepartmentId(0);
            ((LocationComboEditor) location).refreshComboValues();
        }
    }
}
