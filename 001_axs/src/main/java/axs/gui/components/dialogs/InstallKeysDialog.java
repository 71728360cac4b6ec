/*
 * Modal dialog that shows the current key data read-only and lets the user paste a checksum and
 * new keys. Install sends both values, trimmed, to the service's key check. The result becomes 1
 * and the dialog closes only when the service accepts the keys. A refusal or a remote error shows
 * an error and keeps the dialog open for another try. Callers read getResult after the modal show
 * returns.
 */
package axs.gui.components.dialogs;

import axs.gui.managers.GuiManager;
import axs.gui.managers.ResourceManager;
import axs.gui.managers.ServiceManager;
import axs.gui.util.GuiLogger;
import axs.keys.KeyData;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.rmi.RemoteException;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;

/**
 * Modal dialog showing the licence of the plant and letting the user
 * install new keys: the server checks them.
 * The result is 1 if the keys have been accepted, 0 otherwise.
 */
public class InstallKeysDialog extends JDialog implements ActionListener {

	private static final long serialVersionUID = 1L;

	private final JTextField md5Field = new JTextField(32);

	private final JTextArea keyArea = new JTextArea(8, 40);

	private final JButton installButton;

	private final JButton cancelButton;

	/**
	 * Stays 0 until the keys are accepted; closing through the window frame also leaves it at 0.
	 */
	private int result = 0;

	public InstallKeysDialog(KeyData keyData) {
		super(GuiManager.getFrame(), ResourceManager.getString("InstallKeys.title"), true);
		// String.valueOf shows "null" for a null keyData instead of throwing.
		JTextArea current = new JTextArea(String.valueOf(keyData), 4, 40);
		current.setEditable(false);
		JPanel fields = new JPanel(new GridBagLayout());
		GridBagConstraints gbc = new GridBagConstraints();
		gbc.insets = new Insets(3, 3, 3, 3);
		gbc.anchor = GridBagConstraints.NORTHWEST;
		// Horizontal fill with weight 1 makes every row of the single column stretch to the
		// dialog's width.
		gbc.fill = GridBagConstraints.HORIZONTAL;
		gbc.weightx = 1;
		gbc.gridx = 0;
		gbc.gridy = 0;
		fields.add(new JLabel(ResourceManager.getString("InstallKeys.current")), gbc);
		// Each component goes on its own row, in this order: label, current data, checksum label,
		// checksum field, keys label, keys area.
		gbc.gridy++;
		fields.add(new JScrollPane(current), gbc);
		gbc.gridy++;
		fields.add(new JLabel(ResourceManager.getString("InstallKeys.md5")), gbc);
		gbc.gridy++;
		fields.add(md5Field, gbc);
		gbc.gridy++;
		fields.add(new JLabel(ResourceManager.getString("InstallKeys.keys")), gbc);
		gbc.gridy++;
		JScrollPane keyScroll = new JScrollPane(keyArea);
		// Fixes the size of the paste area; the other components keep their own preferred sizes
		// when pack runs.
		keyScroll.setPreferredSize(new Dimension(450, 150));
		fields.add(keyScroll, gbc);
		installButton = new JButton(ResourceManager.getString("InstallKeys.install"));
		installButton.addActionListener(this);
		cancelButton = new JButton(ResourceManager.getString("cancel"));
		cancelButton.addActionListener(this);
		JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
		buttons.add(installButton);
		buttons.add(cancelButton);
		JPanel panel = new JPanel(new BorderLayout());
		panel.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
		panel.add(fields, BorderLayout.CENTER);
		panel.add(buttons, BorderLayout.SOUTH);
		getContentPane().add(panel);
		pack();
		setLocationRelativeTo(getParent());
	}

	public void actionPerformed(ActionEvent e) {
		// Cancel sets the result back to 0 explicitly before closing.
		if (e.getSource() != installButton) {
			result = 0;
			dispose();
			return;
		}
		try {
			// Whitespace left at either end by pasting is stripped before the check.
			if (ServiceManager.instance().checkKeys(md5Field.getText().trim(), keyArea.getText().trim())) {
				result = 1;
				dispose();
			} else {
				AxsDialogs.errorDialog(this, ResourceManager.getString("InstallKeys.refused"));
			}
		}
		catch (RemoteException ex) {
			GuiLogger.printEx(ex);
			AxsDialogs.errorDialog(this, ResourceManager.getString("InstallKeys.refused"), ex);
		}
	}

	/**
	 * @return 1 if the keys have been installed, 0 otherwise
	 */
	public int getResult() {
		return result;
	}
}
