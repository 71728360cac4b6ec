/*
 * Shows the translated name of a dotted type string while keeping the raw value for getValue.
 */
package axs.gui.bean.editors.label;

import axs.gui.managers.ResourceManager;


public class TypeFromEntityLabelEditor extends LabelEditor {

    /**
     * Holds the raw value so getValue returns it, not the translated text.
     */
    private Object cachedValue = null;

    public TypeFromEntityLabelEditor() {
        super();
    }

    @Override
    public Object getValue() {
        return cachedValue;
    }

    @Override
    public void setValue(Object value) {
        cachedValue = value;

        String text;
        if (cachedValue instanceof String) {
            String tag = (String) cachedValue;
            // Only the part after the last dot is used as the key: "a.b.Door" gives "Door", and a
            // string without a dot is used whole.
            int i = tag.lastIndexOf('.');
            if (i >= 0)
                tag = tag.substring(i + 1);
            text = ResourceManager.getString(tag);
        } else
            text = ResourceManager.getString("none");

        super.setValue(text);
    }
}
