/*
 * Edits an exactly four-digit PIN using the inherited password and confirmation fields.
 * checkValidity first runs pinCheckValidity for the emptiness, match, length and whitespace
 * checks, then requires that every character be a digit.
 */
package axs.gui.bean.editors.text;

import axs.gui.util.exceptions.FormException;

import java.util.regex.Pattern;

public class PinCodeEditor extends PasswordTextEditor {
	protected int getMinimumPasswordLength()
	{
		return 4;
	}

	protected int getMaximumPasswordLength()
	{
		return 4;
	}

	protected int getPreferredWidth()
	{
		return 60;
	}
	
	public boolean checkValidity() throws FormException
	{
		if( !pinCheckValidity())
			return false;
		// Rejects any non-digit; for example, "12a4" throws onlyCiphers.
		if( !Pattern.matches("[0-9]+", this.getPasswordAsString()) )
			throw new FormException("FormException.onlyCiphers");
		return true;
	}
	
	/**
	 * An empty field that is not required still fails, with passwordTooShort, because 0 is less
	 * than 4.
	 */
	private boolean pinCheckValidity() throws FormException
	{
		if( getProperty().isRequired() && passwordField.getPassword().length==0 )
			return false;
		
		char[] password 	= passwordField.getPassword();
		char[] cpassword	= confirmPasswordField.getPassword();
		
		// Comparing lengths first keeps the per-character loop inside the bounds of cpassword.
		if( password.length != cpassword.length )
			throw new FormException("FormException.confirmPasswordFailed");
		
		int len = getMinimumPasswordLength();
		if( password.length < len )
		{
			Integer l = new Integer (len);
			throw new FormException("FormException.passwordTooShort",new Object[]{l});
		}
		
		len = getMaximumPasswordLength();
		if( len > 0 && password.length > len )
		{
			Integer l = new Integer (len);
			throw new FormException("FormException.passwordTooLong",new Object[]{l});
		}
		
		boolean areSpaces=false;
		
		for( int i=0; i<password.length; i++ )
		{
			// A mismatch at a given index is reported before whitespace found later in the string.
			if( password[i] != cpassword[i] )
				throw new FormException("FormException.confirmPasswordFailed");
			
			if( Character.isWhitespace( password[i] ) )
			{
				areSpaces=true;
				break;
			}
		}
		
		password=null; cpassword=null;
		
		if( areSpaces )
			throw new FormException("FormException.spacesNotAdmitted");

		return true;
	}
}
