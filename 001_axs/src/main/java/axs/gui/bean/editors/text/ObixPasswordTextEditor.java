/*
 * Password editor that first runs the shared name check on the editor value and then applies its
 * own password rules. Both fields must match, the length must be 8 to 16 from the overridden
 * bounds, no whitespace is allowed and at least one digit is required. A failed rule throws a
 * FormException carrying a resource key, while an empty required password returns false instead.
 */
package axs.gui.bean.editors.text;

import axs.gui.managers.ResourceManager;
import axs.gui.util.GuiUtils;
import axs.gui.util.exceptions.FormException;

public class ObixPasswordTextEditor extends PasswordTextEditor {

	/** 
	 * Checks the name validity, then the password: 8 to 16 characters long,
	 * no spaces admitted, at least one number (obix).
	 */
	@Override
	public boolean checkValidity() throws FormException {
		String name = (String)getValue();
		boolean passRes = GuiUtils.checkNameValidity(name);
		if(passRes)
			return checkObixComplexity();
		return false;
	}

	private boolean checkObixComplexity() throws FormException {
		if (getProperty().isRequired() && passwordField.getPassword().length == 0) return false;
 
		char pw1[] = passwordField.getPassword();
		char pw2[] = confirmPasswordField.getPassword();

		// Comparing lengths first lets the loop below index pw2 at every position of pw1 without
		// going out of bounds.
		if (pw1.length != pw2.length) 
			throw new FormException("FormException.confirmPasswordFailed");

		int len = getMinimumPasswordLength();
		if (pw1.length < len) {
			Integer value = new Integer(len);
			throw new FormException("FormException.passwordTooShort", new Object[] { value });
		}
		len = getMaximumPasswordLength();
		// A maximum of 0 or less would mean no upper limit; here it is 16, so a 17-character
		// password throws passwordTooLong.
		if (len > 0 && pw1.length > len) {
			Integer value = new Integer(len);
			throw new FormException("FormException.passwordTooLong", new Object[] { value });
		}

		boolean space = false;
		boolean number = false;
		
		// A single pass checks the confirmation, whitespace and digits together. A mismatch throws
		// at once, while the space and digit errors are raised only after the loop, with spaces
		// reported before missing digits.
		for (int i = 0; i < pw1.length; ++i) {
			if (pw1[i] != pw2[i])
				throw new FormException("FormException.confirmPasswordFailed");
			if (Character.isWhitespace(pw1[i])) 
				space = true;
			if (Character.isDigit(pw1[i])) 
				number = true;
		}
		if (space)
			throw new FormException("FormException.spacesNotAdmitted");
		if (!number)
			throw new FormException("FormException.numbersNotPresent");
		
		pw1 = pw2 = null;
		return true;
	}

	/** 
	 * Override superclass method.
	 */
	@Override
	public void build() {
		super.build();
		// The inherited labels are relabelled with the FTP password resource texts.
		passwordFieldLabel.setText(ResourceManager.getString("FtpPassword.password"));
		confirmPasswordFieldLabel.setText(ResourceManager.getString("FtpPassword.passwordConfirm"));
	}

	@Override
	protected int getMaximumPasswordLength() {
		return 16;
	}

	@Override
	protected int getMinimumPasswordLength() {
		return 8;
	}
}
