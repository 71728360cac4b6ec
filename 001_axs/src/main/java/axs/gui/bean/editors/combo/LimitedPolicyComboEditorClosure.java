/*
 * Handles only the selection half of an item change. It swaps the stored previous selection for
 * the current value, then fires a value change when the profile is absent or editable. If the
 * editor is armed, it also flags the property as changed.
 */
package axs.gui.bean.editors.combo;

import axs.wsm.beans.ProfileBean;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

/**
 * Notifies the change of the limited policy of an editable profile.
 */
final class LimitedPolicyComboEditorClosure implements ItemListener {
    private final LimitedPolicyComboEditor editor;

    LimitedPolicyComboEditorClosure(LimitedPolicyComboEditor editor) {
        this.editor = editor;
    }

    public void itemStateChanged(ItemEvent e) {
        // A combo fires DESELECTED for the old item and SELECTED for the new one; acting on
        // SELECTED alone keeps one change from firing twice.
        if (e.getStateChange() != ItemEvent.SELECTED) {
            return;
        }
        Object oldSelection = LimitedPolicyComboEditor.access$000(editor);
        Object newSelection = editor.getValue();
        // The stored selection is updated before the editable check, so a read-only profile's
        // value still becomes the old value for the next event.
        LimitedPolicyComboEditor.access$002(editor, newSelection);
        ProfileBean bean = (ProfileBean) LimitedPolicyComboEditor.access$100(editor);
        if (bean == null || bean.isEditable()) {
            editor.fireValueChanged(oldSelection, newSelection);
            if (editor.isArmed()) {
                editor.setPropertyChanged(true);
            }
        }
    }
}
