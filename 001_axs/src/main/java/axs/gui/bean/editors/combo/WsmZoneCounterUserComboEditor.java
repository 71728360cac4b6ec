/*
 * Extends the user-type combo so that a list of extra components is shown only when the selected
 * id is 28 or 29 and hidden otherwise. The visibility is applied when the list is supplied, on
 * each setValue, and through a listener on the value property that is registered in arm and
 * removed in destroy.
 */
package axs.gui.bean.editors.combo;

import axs.gui.bean.editors.composite.CompositeEditor.ExtComponent;

import java.beans.PropertyChangeListener;
import java.util.ArrayList;
import java.util.List;

public class WsmZoneCounterUserComboEditor extends UserComboEditor {

    /**
     * Starts empty so setValue can loop over it before setExComponent is called; null entries are
     * skipped everywhere.
     */
    private List<ExtComponent> ems = new ArrayList<ExtComponent>();

    public void setExComponent(List<ExtComponent> em) {
        // Replaces the list and immediately applies the current selection, so components follow
        // the state without waiting for a value change.
        ems = em;
        final int value = getSelectedId();
        if ((value == 28) || (value == 29)) {
            for (ExtComponent component : em) {
                if (component != null) {
                    component.setVisible(true);
                }
            }
        } else {
            for (ExtComponent component : em) {
                if (component != null) {
                    component.setVisible(false);
                }
            }
        }
    }

    @Override
    public void setValue(Object value) {
        // Visibility is updated before the parent selects the value; the value is unboxed as an
        // Integer, so it must be one.
        if (((Integer) value == 28) || (((Integer) value == 29))) {
            for (ExtComponent component : ems) {
                if (component != null) {
                    component.setVisible(true);
                }
            }
        } else {
            for (ExtComponent component : ems) {
                if (component != null) {
                    component.setVisible(false);
                }
            }
        }
        super.setValue(value);
    }

    @Override
    public void arm() {
        super.arm();
        // The listener is attached after the parent's arm and removed in destroy before the
        // parent's teardown, so it is never active when the parent is not.
        addPropertyChangeListener(typeListener, "value"); // NOI18N
    }

    @Override
    public void destroy() {
        removePropertyChangeListener(typeListener, "value"); // NOI18N
        super.destroy();
    }

    /**
     * Built once per instance; the same object is used for adding and removing, which removal
     * needs in order to match.
     */
    private final PropertyChangeListener typeListener = new WsmZoneCounterUserComboEditorClosure(this);

    /**
     * Static accessor returning the live component list, not a copy.
     */
    static List access$000(WsmZoneCounterUserComboEditor editor) {
        return editor.ems;
    }
}
