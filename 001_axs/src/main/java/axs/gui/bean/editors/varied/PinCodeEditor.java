package axs.gui.bean.editors.varied;

import axs.gui.bean.editors.text.PasswordTextEditor;
import axs.gui.util.exceptions.FormException;

import java.util.regex.Pattern;

/**
 * Pin editor: exactly 4 digits, preferred width 60.
 */
public class PinCodeEditor extends PasswordTextEditor {
    
    /** GET preferred min length (overwritable) */
    protected int getMinimumPasswordLength(){
        return 4;
    }
    
    /** GET preferred max length (overwritable) */
    protected int getMaximumPasswordLength(){
        return 4;
    }
    
    /**GET preferred width (overwritable)*/	
    protected int getPreferredWidth() {
		return 60;
	}

    /** Additional checks on this password editor */
    @Override
    public boolean checkValidity() throws FormException {
    	boolean holdOn = super.checkValidity();
    	
    	if (!holdOn) {
    		return false;
    	}
    	
    	if (!Pattern.matches("[0-9]+", getPasswordAsString())) {
    		throw new FormException("FormException.onlyCiphers");
    	}
    	
    	return true;
    }
    
}
