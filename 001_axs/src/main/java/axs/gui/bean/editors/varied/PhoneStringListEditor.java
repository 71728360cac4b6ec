/*
 * Validates a phone number list tied to an SMS checkbox: when an editor named smsEnabled exists, a
 * ticked box requires at least one entry, and every entry must be 3 to 30 digits, otherwise a
 * FormException is thrown.
 */
package axs.gui.bean.editors.varied;

import axs.gui.bean.editors.PropertyEditor;
import axs.gui.bean.editors.button.CheckBoxEditor;
import axs.gui.util.exceptions.FormException;

import java.util.regex.Pattern;

/** Control SMS enabling */
public class PhoneStringListEditor extends StringListEditor {
	@Override
	public boolean checkValidity() throws FormException {
		PropertyEditor smsEnabledChkBox = getEditor("smsEnabled");
		if (smsEnabledChkBox != null) {
			if (((CheckBoxEditor) smsEnabledChkBox).getCheckbox().isSelected() && getPanel().getListElements().length == 0) {
				throw new FormException("FormException.smsPhoneNumberRequired");
			}
			for (int i = 0; i < getPanel().getListElements().length; i++) {
				// The whole string must match, so "0123" passes while "+39 123" fails.
				if (!Pattern.matches("\\d{3,30}", getPanel().getListElements()[i].toString())) {
					throw new FormException("FormException.invalidPhoneNumber");
				}
			}
		}
		return true;
	}
}
