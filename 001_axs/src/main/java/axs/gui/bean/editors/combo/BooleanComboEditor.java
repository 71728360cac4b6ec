package axs.gui.bean.editors.combo;

public abstract class BooleanComboEditor extends IdItemComboEditor {

    /**
     * Sets the value of the editor.
     *
     * @param value the value being edited
     */
    public void setValue(Object value) {
        boolean v = value != null && value instanceof Boolean && (Boolean) value;
        super.setValue(v ? 1 : 0);
    }

    /**
     * Gets the value of the editor.
     *
     * @return Value of the property
     */
    public Object getValue() {
        Number v = (Number) super.getValue();
        return (v != null) && (v.intValue() != 0);
    }
}
