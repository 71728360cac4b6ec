package axs.gui.bean.editors.text;

import axs.gui.managers.ResourceManager;
import axs.gui.util.GuiUtils;
import axs.gui.util.exceptions.FormException;

/***
* This class is used to enter the <b>Hsyco password</b><br>
* It is a password editor that has 16 characters for the ftp password field
* and also checks for ftp passwords validity when saving.<br>
* It also checks the hsyco complexity when the user enters the Hsyco password.<br>
* The Hsyco password must comply the following criteria:
* <ul>
*    <li>Minimum length <b>8</b> characters and maximum <b>16</b></li>
*    <li>Must match the confirmation password</li>
*    <li>Must not contain spaces</li>
*</ul>
* The allowed characters are checked by {@link GuiUtils#checkNameValidity(String)}.
*/
@SuppressWarnings("deprecation")
public class HsycoPasswordTextEditor extends PasswordTextEditor
{
    /** Before return ask if the password is valid */
    @Override
    public boolean checkValidity() throws FormException
    {
        if ((GuiUtils.checkNameValidity((String) getValue()) == false))
            return false;
        
        // check the complexity of the desired password
        return checkHsycoComplexity();
    }

    /**
     * Checks the Hsyco password complexity as described in class documentation 
     * <ul>
     * <li><b>true</b>It is a correct complexity</li>
     * <li><b>false</b>the property is required and the password is empty</li> 
     * <li><b><code>FormException(...)</code></b>Description of the complexity requirements not satisfied</li>
     * </ul>
     * 
     * @return true when the password is valid
     * @throws FormException
     */
    private boolean checkHsycoComplexity() throws FormException
    {
        if ((getProperty().isRequired()) && (passwordField.getPassword().length == 0))
            return false;

        char[] pwd = passwordField.getPassword();
        char[] pwdConfirm = confirmPasswordField.getPassword();

        if (pwd.length != pwdConfirm.length)
            throw new FormException("FormException.confirmPasswordFailed");
        
        int min = getMinimumPasswordLength();
        if (pwd.length < min)
        {
            Integer minInteger = new Integer(min);
            throw new FormException("FormException.passwordTooShort", new Object[]
            { minInteger });
        }

        int max = getMaximumPasswordLength();
        if ((max > 0) && (pwd.length > max))
        {
            Integer maxInteger = new Integer(max);
            throw new FormException("FormException.passwordTooLong", new Object[]
            { maxInteger });
        }

        boolean containsBlanks = false;

        for (int i = 0; i < pwd.length; i++)
        {
            if (pwd[i] != pwdConfirm[i])
                throw new FormException("FormException.confirmPasswordFailed");

            if (Character.isWhitespace(pwd[i]))
            {
                containsBlanks = true;
            }
        }

        if (containsBlanks) // Must not contain spaces
        {
            throw new FormException("FormException.spacesNotAdmitted");
        }

        pwd = null;
        pwdConfirm = null;

        return true;
    }
    
    /**
     * Builds the editor and sets the password labels
     */
    @Override
    public void build()
    {
        super.build();
        passwordFieldLabel.setText(ResourceManager.getString("FtpPassword.password"));
        confirmPasswordFieldLabel.setText(ResourceManager.getString("FtpPassword.passwordConfirm"));
    }
    
    /**
     * @return 16
     */
    @Override
    protected int getMaximumPasswordLength()
    {
        return 16;
    }

    /**
     * @return Minimum HsycoPassword length is <b>8 characters</b>
     */
    @Override
    protected int getMinimumPasswordLength()
    {
        return 8;
    }
}
