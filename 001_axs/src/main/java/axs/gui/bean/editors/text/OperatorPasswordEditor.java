/*
 * Operator password editor whose value is an array of three strings hashed from the typed
 * password. The layout of that array depends on bit 1 of the operator's login strategy, which is
 * read at arm time. While armed it listens to the "ldapPolicy" editor. It hides itself when the
 * operator's LDAP policy is non-zero and takes its minimum length from the "minPasswordLength"
 * editor.
 */
package axs.gui.bean.editors.text;

import axs.gui.bean.editors.PropertyEditor;
import axs.gui.util.GuiLogger;
import axs.util.StringUtils;
import axs.util.TextUtils;
import axs.wsm.beans.OperatorBean;

import java.beans.PropertyChangeListener;

public class OperatorPasswordEditor extends PasswordTextEditor {

	/**
	 * Set in arm from bit 1 of the login strategy, or directly through setWebSeriveEnable.
	 * getValue reads it, so a value read before arm and without a setter call uses false.
	 */
	private boolean isWebSeriveEnable;

	/**
     * Method called when editor becomes armed.  
     * Connect to underlying property editor
     */
    @Override
    public void arm() {
        if (!isArmed()) {
            final PropertyEditor editor = getEditor("ldapPolicy"); 
            if (editor != null) 
            	editor.addPropertyChangeListener( ldapPolicyListener, "value" );
        }
        // Evaluated on every arm call, not only the first one, so a changed login strategy is
        // picked up when the editor is armed again.
        isWebSeriveEnable = TextUtils.getBit(((OperatorBean)getBean()).getLoginStrategy(), 1);
		super.arm();
    }

    @Override
    public void destroy() {
        if (isArmed()) {
            final PropertyEditor editor = getEditor("ldapPolicy"); 
            if (editor != null) 
            	 editor.removePropertyChangeListener
                	( ldapPolicyListener, "value" );
        }
        super.destroy();
    }

	@Override
	protected int getMinimumPasswordLength() {
		final PropertyEditor editor = getEditor("minPasswordLength"); 
        // Without that editor there is no minimum length. When it exists, its value must be an
        // Integer or the cast fails.
        if (editor == null) return 0;
        return ((Integer)editor.getValue()).intValue();
	}

	@Override
	public Object getValue() {
		String password = StringUtils.md5Encrypt(passwordField.getPassword());
		OperatorBean oper = (OperatorBean)getBean();
		// The input is the upper-cased login, the fixed realm text and the plain password joined
		// by colons. For example, login "jdoe" with password "pw1" hashes "JDOE:Xatlas:pw1".
		String obixPassord = StringUtils.md5EncryptTomcat(
			(oper.getLogin().toUpperCase() + ":" + "Xatlas" + ":" + 
			passwordField.getPasswordAsString()).toCharArray()
		);

		GuiLogger.debug(
			this.getClass(), "isWebSeriveEnable " + isWebSeriveEnable +  
			" loginStrategy " + oper.getLoginStrategy()
		);
		// Slot layout: [MD5, realm hash, null] when the web service bit is set, otherwise [null,
		// realm hash, SHA-256]. Index 1 is filled in both cases.
		if(isWebSeriveEnable) {
			GuiLogger.debug(this.getClass(), "use MD5 password");
			return new String[] { password, obixPassord, null };
		}
		GuiLogger.debug(this.getClass(), "use SHA256 password");
		String passwordEncrypt = StringUtils.sha256Encrypt(passwordField.getPassword());
		return new String[] { null, obixPassord, passwordEncrypt };
	}

	@Override
	public void setValue(Object value) {
		OperatorBean oper = (OperatorBean)getBean();
		// Visible when there is no bean or when the operator's LDAP policy is 0.
		setVisible(oper == null ? true : oper.getLdapPolicy() == 0);
		if (value != null) {
			String[] strings = (String[])value;
			// Both fields show slot 0 when it is present and slot 1 otherwise, so the confirmation
			// always matches; slot 2 is never displayed.
			if (strings[0] == null) {
				passwordField.setText(strings[1]);
				confirmPasswordField.setText(strings[1]);
			}
			else {
				passwordField.setText(strings[0]);
				confirmPasswordField.setText(strings[0]);
			}
		}
	}

	/**
	 * Utility method printing the MD5 key of the first argument.
	 */
	public static void main(String argv[]) {
		// Needs at least one argument; with none, argv[0] throws ArrayIndexOutOfBoundsException.
		System.out.println(StringUtils.md5Encrypt(argv[0].toCharArray()));
	}

	/**
     * Listens to LDAP policy changes.
     */
    private final PropertyChangeListener ldapPolicyListener = new OperatorPasswordEditorClosure(this);

	public void setWebSeriveEnable(boolean isWebSeriveEnable) {
		this.isWebSeriveEnable = isWebSeriveEnable;
	}
}
