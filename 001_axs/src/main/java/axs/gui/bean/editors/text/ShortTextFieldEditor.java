package axs.gui.bean.editors.text;

/**
 * <p> Title: ShortTextFieldEditor.java </p>
 * <p> Description: Shortens the default textField of the basic TextFieldEditor class </p>
 */

public class ShortTextFieldEditor extends TextFieldEditor
{
    protected int getPreferredWidth()
    {
        return 160;
    }
}
