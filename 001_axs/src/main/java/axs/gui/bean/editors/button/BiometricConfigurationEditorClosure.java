/*
 * When the panel becomes visible, calls onSet on the editor's bioType if one is set; hiding does
 * nothing.
 */
package axs.gui.bean.editors.button;

import axs.gui.interfaces.ToggleAction;

final class BiometricConfigurationEditorClosure implements ToggleAction {
    private final BiometricConfigurationEditor editor;

    BiometricConfigurationEditorClosure(BiometricConfigurationEditor editor) {
        this.editor = editor;
    }

    public void toggled(boolean visible) {
        if (visible && editor.bioType != null) {
            editor.bioType.onSet();
        }
    }
}
