package axs.gui.bean.editors.text;

/**
 * <p> Title: SqlViewTextEditor.java </p>
 * <p> Description: Shows a TextField editor for SqlViews </p>
 */

public class SqlViewTextEditor extends ShortTextFieldEditor
{
    protected int getTextLimit()
    {
        return 32;
    }

    protected int getPreferredWidth()
    {
        return 300;
    }

}
