/*
 * Stores the password encrypted after space-padding to a fixed width, and restores it by
 * decrypting and trimming.
 */
package axs.gui.bean.editors.text;

import axs.gui.util.CryptoUtils;
import axs.gui.util.exceptions.FormException;

public class VcrControllablePasswordTextEditor extends PasswordTextEditor{

	
	/**
	 * Returns the password padded with spaces to 23 characters and encrypted.
	 */
	public Object getValue()
    {
    	StringBuffer buf = new StringBuffer();
        buf.append(passwordField.getPassword());
        while(buf.length()<23) buf.append(' ');
        return CryptoUtils.encrypt(buf.toString());
    }
    
    public void setValue(Object supp)
    {
    	if (supp != null)
    	{
    		String st = CryptoUtils.decrypt((byte[])supp);
    		if (st != null)
    		{
    			// Trimming removes the padding, so any spaces the user typed at either end are
    			// lost too.
    			st = st.trim();
    			passwordField.setText(st);
    			confirmPasswordField.setText(st);
    		}
    	}
    }
    
    /**
     * Validates the password without the complexity rules.
     */
    public boolean checkValidity() throws FormException {
    	return super.checkValidityWithoutComplexity();
    }
    
}
