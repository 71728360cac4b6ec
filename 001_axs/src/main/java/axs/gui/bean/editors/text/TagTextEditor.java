package axs.gui.bean.editors.text;

import java.awt.Dimension;

import javax.swing.JTextField;

/**
 * The field holding the tag of a configuration.
 */
class TagTextEditor extends JTextField
{
    private static final long serialVersionUID = 1L;

    TagTextEditor()
    {
        setPreferredSize(new Dimension(250, 25));
    }

    public void setReadonly(boolean readonly)
    {
        setEditable(!readonly);
    }
}
