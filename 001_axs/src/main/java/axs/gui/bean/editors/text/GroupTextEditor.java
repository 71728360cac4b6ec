package axs.gui.bean.editors.text;

import axs.gui.util.GuiUtils;
import axs.gui.util.exceptions.FormException;

/**
 * This class is used (or if it is extended is used as base class) to set group editors.<br>
*/
public class GroupTextEditor extends ShortTextFieldEditor
{
     /**
     * For a new bean (id 0) when the user is XAM the value is set to "xam"; otherwise the given value is set.
     * 
     *  @param value the group value
     */
    @Override
    public void setValue(Object value)
    {
        if ((getBean().getId() == 0) && GuiUtils.isXAM())
            super.setValue("xam");
        else
            super.setValue(value);
    }
    
    /**
     * Before return ask if the string is valid @see {@link GuiUtils#checkNameValidity(String)})
     */
    @Override
    public boolean checkValidity() throws FormException
    {
        String s = textField.getText().trim();
        if (s.length() == 0) // if empty ok
            return true;
        
        return GuiUtils.checkNameValidity(s);
    }
    
    /** @return 16. It is used to limit text field length to 16 */
    @Override
    protected int getTextLimit()
    {
        return 16;
    }
}
