package axs.gui.bean.editors.text;

/**
 * Used to edit the label containing the ERM application version
 * <p>
 * The ERM property version is a string that has as maximum size 16 characters.
 * This class is used to set this property
 */

public class ErmVersionTextEditor extends ShortTextFieldEditor
{
    @Override
    protected int getTextLimit()
    {
        return 16;
    }

    @Override
    protected int getPreferredWidth()
    {
        return 100;
    }
}
