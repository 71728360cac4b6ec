/*
 * Shows a fixed message as a label and always reports the value given at construction, whatever is
 * passed to setValue.
 */
package axs.gui.bean.editors;

import axs.gui.swing.AxsLabel;

import javax.swing.JComponent;

public class ConstantComponentEditor extends PropertyEditor
{
    private final String message;
    private final Object value;

    /**
     * Created only in build, so getComponentEditor returns null until build has run.
     */
    private AxsLabel label;

    public ConstantComponentEditor(String message, Object value)
    {
        this.message = message;
        this.value = value;
    }

    @Override
    public void build()
    {
        super.build();

        label = new AxsLabel(message);
    }

    @Override
    public Object getValue()
    {
        return value;
    }

    /**
     * The argument is ignored because value is final; getValue keeps returning the constructor's
     * value.
     */
    @Override
    public void setValue(Object value)
    {
    }

    @Override
    public JComponent getComponentEditor()
    {
        return label;
    }
}
