package axs.gui.bean.editors.text;

import axs.gui.util.GuiUtils;
import axs.gui.util.exceptions.FormException;

/**
 * Used to set username of FTP properties. 
 * <br>
 * It is a simple field text editor that can have <b>16</b> characters. <br>
 * Before return ask if the string is valid ({@link GuiUtils#checkNameValidity(String)})
 */
public class FtpUsernameTextEditor extends ShortTextFieldEditor
{
	/** Before return ask if the string is valid */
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
