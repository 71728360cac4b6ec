package axs.gui.bean.editors.text;

/**
 * The password used for logging to the HR Portal Web Services.<br>
 * When no password is set, a default password is used.
 */
public class HrPortalPassword extends PasswordTextEditor
{
    private static String defaultUserPwd = "<DEFAULT_PASSWORD>";
    
    /**
     * Sets the default password only when it is empty or the value is null
     * @param value (<code>String</code>)the current password that can be also empty if not defined
     */
    @SuppressWarnings("deprecation")
    @Override
    public void setValue(Object value)
    {
        String s = (String) value;
        if ((s == null) || (s.length() == 0))
            super.setValue(defaultUserPwd);
        else
            super.setValue(value);
    }
}
