package axs.gui.bean.editors.combo;

import axs.object.beans.BaseIdItem;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

final class TransitMultiFlowCfgComboEditorClosure implements PropertyChangeListener {
    private final TransitMultiFlowCfgComboEditor editor;

    TransitMultiFlowCfgComboEditorClosure(TransitMultiFlowCfgComboEditor editor) {
        this.editor = editor;
    }

    public void propertyChange(PropertyChangeEvent evt) {
        Object value = evt.getNewValue();
        // A null value or an unrecognized type counts as id 0.
        int id = 0;
        if (value instanceof Number) {
            id = ((Number) value).intValue();
        } else if (value instanceof BaseIdItem) {
            id = ((BaseIdItem) value).getId();
        }
        // The cast keeps only the low 8 bits, so an id of 256 passes as 0 and 200 as -56.
        TransitMultiFlowCfgComboEditor.access$000(editor, Byte.valueOf((byte) id));
    }
}
