/*
 * Toggle action that calls onSet on the editor's bioType each time the panel is shown, if bioType
 * is set; hiding the panel does nothing.
 */
package axs.gui.bean.editors.button;

import axs.gui.interfaces.ToggleAction;

final class BiometricConfigurationEditorAlwaysEnabledClosure implements ToggleAction {
    private final BiometricConfigurationEditorAlwaysEnabled editor;

    BiometricConfigurationEditorAlwaysEnabledClosure(BiometricConfigurationEditorAlwaysEnabled editor) {
        this.editor = editor;
    }

    public void toggled(boolean visible) {
        if (visible && editor.bioType != null) {
            editor.bioType.onSet();
        }
    }
}
