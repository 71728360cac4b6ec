/*
 * Links the composed editor to a single `ExtDbType` object. `getValue` first pulls the children's
 * widget state into that object, and `setValue` copies into it and then refreshes the children.
 */
package axs.gui.bean.editors.button;

import axs.gui.util.GuiLogger;
import axs.util.ExtDbType;
import axs.util.ExtDbTypeUtils;

public abstract class ExtDbTypeBasedEditor extends ComposedObjectEditor {
    
    protected abstract ExtDbType getExtDbType();

    @Override
    public final Object getValue() {
        onGet();
        return getExtDbType();
    }

    @Override
    public final void setValue(Object value) {
        // A null value is ignored, so the current contents stay as they are.
        if (value == null) {
            return;
        }

        if (value instanceof ExtDbType) {
            ExtDbTypeUtils.copy((ExtDbType)value, getExtDbType());
            onSet();
        } else {
            // A value of the wrong type is logged and not applied.
            GuiLogger.error(ExtDbTypeBasedEditor.class, value.getClass().getName() + " is not an ExtDbType.");
        }
    }
}
