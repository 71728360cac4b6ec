/*
 * Shows the translated resource label of an XTranslatable value, using the "unknown" key for null.
 */
package axs.gui.bean.editors.label;

import axs.gui.managers.ResourceManager;
import axs.xatlas.types.XTranslatable;

public class EnumTranslatableLabelEditor extends LabelEditor {

    @Override
    public void setValue(Object value) {
        XTranslatable xTranslatable = (XTranslatable) value;
        super.setValue(ResourceManager.getString(xTranslatable != null ? xTranslatable.getLabel() : "unknown"));
    }

}
