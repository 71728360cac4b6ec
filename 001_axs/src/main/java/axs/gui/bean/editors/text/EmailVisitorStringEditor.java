/*
 * Checks a visitor e-mail field against the same address pattern, but only for required
 * properties. An empty required field returns false and a non-matching one throws; optional fields
 * always pass.
 */
package axs.gui.bean.editors.text;

import axs.gui.util.exceptions.FormException;

import java.util.regex.Pattern;

public class EmailVisitorStringEditor extends TextVisitorFieldEditor
{

	public boolean checkValidity() throws FormException {
		final String st = textField.getText().trim();
		if (getProperty().isRequired()) {
			if(!(st.length() == 0) ) {
				if(!Pattern.matches("^[\\w\\.\\-\\_]+@([\\w\\-\\_]+\\.)+[A-Za-z]{2,4}$",st)) {
					throw new FormException("FormException.invalidEmail");
				}
			}else{
				return false;
			}
		}
		return true;
	}
}
