/*
 * A form with a read-only file field, filled through a save dialog, and an editable prefix field.
 * The given listener is told each time a file is chosen, and getFile, getPrefix and getRenamer
 * read the current values.
 */
package axs.gui.wizard.ie;

import axs.gui.managers.ResourceManager;

import com.google.common.base.Function;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * First panel of the bean export: the file the beans are written to and the prefix given to their names.
 */
class ExportBeanIntroWizardPanel extends JPanel {

	private static final long serialVersionUID = 1L;

	private final JTextField fileField = new JTextField(30);
	private final JTextField prefixField = new JTextField(10);

	ExportBeanIntroWizardPanel(final ActionListener changeListener) {
		super(new GridBagLayout());
		setBorder(BorderFactory.createTitledBorder(ResourceManager.getString("BeanExport.wizard.intro")));
		// Not editable, so the file can come only from the chooser, and the listener sees every
		// change to it.
		fileField.setEditable(false);
		JButton browse = new JButton(ResourceManager.getString("browse"));
		browse.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				JFileChooser chooser = new JFileChooser();
				// Cancelling the dialog leaves the field unchanged and does not notify the
				// listener.
				if (chooser.showSaveDialog(ExportBeanIntroWizardPanel.this) == JFileChooser.APPROVE_OPTION) {
					fileField.setText(chooser.getSelectedFile().getAbsolutePath());
					// The browse button's own event is forwarded to the listener.
					changeListener.actionPerformed(e);
				}
			}
		});
		// One constraints object is reused, so each cell sets fill and weightx again: row 0 holds
		// the label, the stretching field and the button, and row 1 holds the label and the
		// stretching prefix field.
		GridBagConstraints c = new GridBagConstraints();
		c.insets = new Insets(5, 5, 5, 5);
		c.anchor = GridBagConstraints.WEST;
		c.gridx = 0;
		c.gridy = 0;
		add(new JLabel(ResourceManager.getString("BeanExport.wizard.file")), c);
		c.gridx = 1;
		c.fill = GridBagConstraints.HORIZONTAL;
		c.weightx = 1.0;
		add(fileField, c);
		c.gridx = 2;
		c.fill = GridBagConstraints.NONE;
		c.weightx = 0.0;
		add(browse, c);
		c.gridx = 0;
		c.gridy = 1;
		add(new JLabel(ResourceManager.getString("BeanExport.wizard.prefix")), c);
		c.gridx = 1;
		c.fill = GridBagConstraints.HORIZONTAL;
		c.weightx = 1.0;
		add(prefixField, c);
		// An empty panel with vertical weight fills row 2 and pushes the rows above it to the top.
		c.gridy = 2;
		c.weighty = 1.0;
		add(new JPanel(), c);
	}

	/**
	 * @return the chosen file, null if none
	 */
	public File getFile() {
		String text = fileField.getText();
		// An empty field means that no file has been chosen yet.
		return text == null || text.length() == 0 ? null : new File(text);
	}

	public String getPrefix() {
		return prefixField.getText();
	}

	/**
	 * @return the function that puts the prefix before a name, keeping the names within 32 characters
	 */
	public Function<String, String> getRenamer() {
		// The renamer receives the prefix text as it reads at the time of this call, together with
		// this panel.
		return new ExportBeanIntroWizardPanelClosure(this, getPrefix());
	}
}
