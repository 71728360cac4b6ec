package axs.gui.bean.editors.text;

/**
 * <p> Title: SmsTextEditor.java </p>
 * <p> Description: Allows to write only one sms per text (160 characters limit) </p>
 */

public class SmsTextEditor extends TextFieldEditor
{
    private static final int SMS_LENGTH = 160;


    protected int getPreferredWidth()
    {
        return 400;
    }


    protected int getTextLimit()
    {
        return SMS_LENGTH;
    }
}
