package axs.gui.bean.editors.text;

/**
 * Used to set the username to use to login to the HR Portal to send transactions
 * <p>
 * The default UserName is <code>HRTERMINALS</code>
 */
public class HrPortalUserNameTextEditor extends TextFieldEditor
{
    private static String defaultUserName = "HRTERMINALS";
    
    /**
     * Sets the default username <code>HRTERMINALS</code> only when it is empty or the value is null
     * @param value <code>String</code>the current username
     */
    @Override
    public void setValue(Object value)
    {
        String s = (String) value;
        if ((s == null) || (s.length() == 0))
            super.setValue(defaultUserName);
        else
            super.setValue(value);
    }
}
