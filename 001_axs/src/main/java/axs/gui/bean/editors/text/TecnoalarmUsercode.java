package axs.gui.bean.editors.text;

/**
 * <p> Title: TecnoalarmUsercode.java </p>
 * <p> Description: Used to hide the chosen Tecnoalarm user code </p>
 */

public class TecnoalarmUsercode extends PinCodeEditor
{
    protected int getMaximumPasswordLength()
    {
        // User code entry is capped at 6 characters.
        return 6;
    }


    protected int getPreferredWidth()
    {
        return 160;
    }
}
