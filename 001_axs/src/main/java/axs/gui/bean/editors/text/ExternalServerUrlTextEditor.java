package axs.gui.bean.editors.text;

import axs.gui.components.dialogs.AxsDialogs;
import axs.gui.managers.ResourceManager;
import axs.gui.util.GuiLogger;
import axs.gui.util.exceptions.FormException;

import java.io.UnsupportedEncodingException;

/**
 * Used for editing external server URL in the standard property editor. It overrides the checkValidity method that
 * checks if the string encoded in UTF-8 is longer than 64 bytes.
 * 
 * @see #checkValidity() 
 * 
 */
public class ExternalServerUrlTextEditor extends TextFieldEditor
{
	@Override
	public boolean checkValidity() throws FormException
	{
		byte[] byteString = null;
		
		try
		{
			byteString = ((String) getValue()).getBytes("UTF-8");
		}
		catch (UnsupportedEncodingException e)
		{
			AxsDialogs.errorDialog(ResourceManager.getString("Dialog.error.externalServerUrlUnsupportedEncoding"));
			GuiLogger.printEx(e);
			return false;
		}
		
		if((byteString != null) && (byteString.length > 64))
		{	
			AxsDialogs.errorDialog(ResourceManager.getString("Dialog.error.externalServerUrlMaxLenght"));
			return false;
		}
	
		return true;
	}
	
	@Override
	public boolean showMissingOnInvalid()
	{
		return false;
	}
	
	@Override
	protected int getPreferredWidth()
	{
		return 400;
	}
}
