package axs.gui.bean.editors;

import axs.gui.swing.AxsLabel;

import javax.swing.JComponent;

/**
 * An editor with nothing to edit: it shows a message and has no value.
 */
public class EmptyComponentEditor extends PropertyEditor
{
    private final String message;

    private AxsLabel label;

    public EmptyComponentEditor(String message)
    {
        this.message = message;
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
        return null;
    }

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
