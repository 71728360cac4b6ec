package axs.gui.bean.editors.text;

/**
 * <p> Title: TecnoalarmPassword.java </p>
 * <p> Description: Used to hide the Tecnoalarm password </p>
 */

public class TecnoalarmPassword extends PasswordTextEditor
{
    protected int getMaximumPasswordLength()
    {
        // Password entry is capped at 16 characters.
        return 16;
    }


    protected int getPreferredWidth()
    {
        return 160;
    }
}
