package axs.gui.bean.editors.text;

/**
 * <p> Title: ShortTextEditor.java </p>
 * <p> Description: Allows to write a short text with bounded length and without word wrapping </p>
 */

public class ShortTextEditor extends LimitedTextAreaEditor
{
    public ShortTextEditor()
    {
        super(2, 16);
    }


    protected boolean isWrapStyleWord()
    {
        return false;
    }
}
