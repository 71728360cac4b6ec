/*
 * Edits a password of at least three characters, padding it with spaces to 23 characters before
 * passing it to CryptoUtils.encrypt, and trimming the decrypted text when a stored value is loaded
 * into both fields.
 */
package axs.gui.bean.editors.text;

import axs.gui.util.CryptoUtils;
import axs.gui.util.exceptions.FormException;

public class VcrSpectivaPasswordEditor extends PasswordTextEditor {

	@Override
	protected int getMinimumPasswordLength() {
		return 3;
	}

	@Override
	public Object getValue() {
		StringBuffer passbuffer = new StringBuffer();
		passbuffer.append(passwordField.getPassword());
		// Pads short input, so "abc" gains 20 spaces; input of 23 or more characters is passed
		// through unchanged.
		while (passbuffer.length() < 23)
			passbuffer.append(' ');
		return CryptoUtils.encrypt(passbuffer.toString()); // encode
	}

	@Override
	public void setValue(Object value) {
		if (value != null) {
			String decryptedPwd = CryptoUtils.decrypt((byte[]) value);
			if (decryptedPwd != null) {
				String password = decryptedPwd.trim();
				passwordField.setText(password);
				confirmPasswordField.setText(password);
			}
		}
	}

	@Override
	public boolean checkValidity() throws FormException {
		return super.checkValidityWithoutComplexity();
	}
}
