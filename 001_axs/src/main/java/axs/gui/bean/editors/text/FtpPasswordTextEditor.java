package axs.gui.bean.editors.text;

import axs.gui.managers.ResourceManager;
import axs.gui.util.GuiUtils;
import axs.gui.util.exceptions.FormException;

/***
 * This class is used to enter the <b>ftp password</b><br>
 * It is a password editor that has 16 characters for the ftp password field
 * and also checks for ftp passwords validity when saving. It is ok not to insert a password. <br>
 * It does not check the password complexity, 
 * but only checks the validity of the ftp password ({@link GuiUtils#checkNameValidity(String)}).
 */
public class FtpPasswordTextEditor extends PasswordTextEditor
{
    /** Before return ask if the password is valid */
	@Override
	public boolean checkValidity() throws FormException
	{
		if (super.checkValidityWithoutComplexity() == false)
			return false;
		
        String s = (String) getValue();

        if (s.length() == 0) // if empty ok
        	return true;
		
		if (GuiUtils.checkNameValidity(s) == false)
			return false;

		return true;
	}
	
	/**
	 * Builds the editor and sets the ftp password labels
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
}
