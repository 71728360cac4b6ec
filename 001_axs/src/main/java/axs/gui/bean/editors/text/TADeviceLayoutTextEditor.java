package axs.gui.bean.editors.text;

/**
 * <p> Title: TADeviceLayoutTextEditor.java </p>
 * <p> Description: Editor of Signature</p>
 */

public class TADeviceLayoutTextEditor extends TextFieldEditor
{
    protected int getTextLimit()
    {
        return 80;
    }

    protected int getPreferredWidth()
    {
        return 400;
    }

}
