/*
 * Yes/no combo whose enabled state is tied to a CheckBoxEditor, so setEnabled can only enable it
 * while that check box is selected. arm registers a listener on the check box's "value" property
 * when the combo is not yet armed, and destroy removes it when armed. Both then defer to the
 * superclass.
 */
package axs.gui.bean.editors.button;

import axs.gui.bean.editors.combo.BooleanComboEditor;
import axs.gui.managers.ResourceManager;
import axs.gui.util.IdItem;

import com.google.common.base.Preconditions;

import java.beans.PropertyChangeListener;

/**
 * Whether a matched transaction is required for a kind of user; enabled only while the
 * request of matched transactions is.
 */
class MatchedTransSettingsComboEditor extends BooleanComboEditor {

    /**
     * Yes maps to id 1 and no to id 0, with yes listed first.
     */
    private static final IdItem[] ITEMS = {
        new IdItem(1, ResourceManager.getString("Terminal.requiredMatching.yes")),
        new IdItem(0, ResourceManager.getString("Terminal.requiredMatching.no")) };

    private final CheckBoxEditor selectedEditor;

    private final PropertyChangeListener selectedListener = new RequestMatchedTransSettingsEditorMyIdItemComboEditorClosure(this);

    MatchedTransSettingsComboEditor(CheckBoxEditor selectedEditor) {
        // A null check box editor is refused at construction, since arm, destroy and setEnabled
        // all use it.
        this.selectedEditor = Preconditions.checkNotNull(selectedEditor);
    }

    @Override
    protected Object[] getComboValues() {
        return ITEMS;
    }

    @Override
    public void arm() {
        // The listener is added only when not yet armed, and before super.arm runs.
        if (!isArmed()) {
            selectedEditor.addPropertyChangeListener(selectedListener, "value");
        }
        super.arm();
    }

    @Override
    public void destroy() {
        if (isArmed()) {
            selectedEditor.removePropertyChangeListener(selectedListener, "value");
        }
        super.destroy();
    }

    @Override
    public void setEnabled(boolean enabled) {
        // For example, setEnabled(true) while the check box is cleared still disables the combo.
        super.setEnabled(enabled && selectedEditor.isSelected());
    }

    @Override
    protected int getPreferredWidth() {
        // A fixed preferred width of 250 px.
        return 250;
    }
}
