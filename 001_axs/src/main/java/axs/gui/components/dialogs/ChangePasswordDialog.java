/*
 * Modal dialog that collects the old password and a new password typed twice. On OK it first
 * checks locally that the new password is non-empty and matches its confirmation, and only then
 * asks the service layer to make the change. A success is recorded only when the service returns
 * true, so callers read isChanged and getNewPassword after the modal show returns. A refusal or a
 * remote error shows an error message and leaves the dialog open.
 */
package axs.gui.components.dialogs;

import axs.gui.managers.GuiManager;
import axs.gui.managers.ResourceManager;
import axs.gui.managers.ServiceManager;
import axs.gui.util.GuiLogger;
import axs.wsm.beans.OperatorBean;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.rmi.RemoteException;
import java.util.Arrays;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPasswordField;

/**
 * Modal dialog in which an operator changes an expired password.
 */
public class ChangePasswordDialog extends JDialog implements ActionListener {

	private static final long serialVersionUID = 1L;

	private final JPasswordField oldPasswordField = new JPasswordField(16);

	private final JPasswordField newPasswordField = new JPasswordField(16);

	private final JPasswordField confirmPasswordField = new JPasswordField(16);

	private final JButton okButton;

	private final JButton cancelButton;

	/**
	 * Set only after the service accepts the change; it stays false on Cancel or when the window
	 * is closed any other way.
	 */
	private boolean changed = false;

	/**
	 * Null until a change succeeds.
	 */
	private String newPassword;

	public ChangePasswordDialog(OperatorBean operator) {
		super(GuiManager.getFrame(), ResourceManager.getString("ChangePassword.title"), true);
		JPanel fields = new JPanel(new GridBagLayout());
		GridBagConstraints gbc = new GridBagConstraints();
		gbc.insets = new Insets(3, 3, 3, 3);
		gbc.anchor = GridBagConstraints.WEST;
		gbc.gridx = 0;
		gbc.gridy = 0;
		gbc.gridwidth = 2;
		// The login line is optional: with a null operator, row 0 stays empty and the password
		// rows still start at row 1.
		if (operator != null) {
			fields.add(new JLabel(ResourceManager.getString("ChangePassword.operator", new Object[]{ operator.getLogin() })), gbc);
		}
		// Reset after the spanning header so that each label and each field takes one column.
		gbc.gridwidth = 1;
		addField(fields, gbc, 1, "ChangePassword.oldPassword", oldPasswordField);
		addField(fields, gbc, 2, "ChangePassword.newPassword", newPasswordField);
		addField(fields, gbc, 3, "ChangePassword.newPasswordConfirm", confirmPasswordField);
		okButton = new JButton(ResourceManager.getString("ok"));
		okButton.addActionListener(this);
		cancelButton = new JButton(ResourceManager.getString("cancel"));
		cancelButton.addActionListener(this);
		JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
		buttons.add(okButton);
		buttons.add(cancelButton);
		JPanel panel = new JPanel(new BorderLayout());
		panel.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
		panel.add(fields, BorderLayout.CENTER);
		panel.add(buttons, BorderLayout.SOUTH);
		getContentPane().add(panel);
		// Pressing Enter in any field triggers OK.
		getRootPane().setDefaultButton(okButton);
		pack();
		setLocationRelativeTo(getParent());
	}

	/**
	 * Mutates the shared constraints and leaves gridy at row and gridx at 1, so each call sets
	 * both again.
	 */
	private static void addField(JPanel panel, GridBagConstraints gbc, int row, String key, JPasswordField field) {
		gbc.gridy = row;
		gbc.gridx = 0;
		panel.add(new JLabel(ResourceManager.getString(key)), gbc);
		gbc.gridx = 1;
		panel.add(field, gbc);
	}

	public void actionPerformed(ActionEvent e) {
		// Any source other than OK, which means Cancel, closes the dialog without touching
		// changed.
		if (e.getSource() != okButton) {
			dispose();
			return;
		}
		char[] newPass = newPasswordField.getPassword();
		if (newPass.length == 0) {
			AxsDialogs.errorDialog(this, ResourceManager.getString("ChangePassword.emptyPassword"));
			return;
		}
		// Compares the char arrays element by element, so "abc" against "abd" is rejected before
		// any remote call.
		if (!Arrays.equals(newPass, confirmPasswordField.getPassword())) {
			AxsDialogs.errorDialog(this, ResourceManager.getString("ChangePassword.passwordsDiffer"));
			return;
		}
		try {
			// The old password is sent as typed, even when empty, and the server decides whether
			// it is valid.
			if (ServiceManager.instance().changePassword(new String(oldPasswordField.getPassword()), new String(newPass))) {
				changed = true;
				newPassword = new String(newPass);
				dispose();
			} else {
				AxsDialogs.errorDialog(this, ResourceManager.getString("ChangePassword.failed"));
			}
		}
		catch (RemoteException ex) {
			GuiLogger.printEx(ex);
			AxsDialogs.errorDialog(this, ResourceManager.getString("ChangePassword.failed"), ex);
		}
	}

	public boolean isChanged() {
		return changed;
	}

	public String getNewPassword() {
		return newPassword;
	}
}
