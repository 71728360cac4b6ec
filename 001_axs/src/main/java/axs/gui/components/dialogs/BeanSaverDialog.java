/*
 * Modal dialog titled with the bean type's name that collects a name, a description, and a
 * company, site and layer for saving a bean. Each combo is filled once, in the constructor, with a
 * none entry followed by the descriptors read from the service manager. setBean preselects the
 * values of an existing bean. Save closes the dialog only when the name is not blank, and canceled
 * stays true for any other way out.
 */
package axs.gui.components.dialogs;

import axs.gui.managers.GuiManager;
import axs.gui.managers.ResourceManager;
import axs.gui.managers.ServiceManager;
import axs.gui.util.GuiLogger;
import axs.gui.util.GuiUtils;
import axs.wsm.beans.CriteriaBean;
import axs.wsm.descriptor.BaseDescriptor;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.rmi.RemoteException;
import java.util.Collection;
import java.util.Iterator;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * Modal dialog asking the name, the description, the company, the site
 * and the layer under which a bean is saved.
 */
public class BeanSaverDialog extends JDialog implements ActionListener {

	private static final long serialVersionUID = 1L;

	private final JTextField nameField = new JTextField(25);

	private final JTextField descriptionField = new JTextField(25);

	private final JComboBox companyCombo;

	private final JComboBox siteCombo;

	private final JComboBox layerCombo;

	private final JButton okButton;

	private final JButton cancelButton;

	/**
	 * Starts true, so closing the window without a button leaves the dialog canceled.
	 */
	private boolean canceled = true;

	public BeanSaverDialog(short beanType) {
		super(GuiManager.getFrame(), GuiUtils.typeToString(beanType), true);
		// Each combo is read from the service at construction, so building the dialog makes three
		// remote calls.
		companyCombo = createCombo((short) 11);
		siteCombo = createCombo((short) 13);
		layerCombo = createCombo((short) 17);
		JPanel fields = new JPanel(new GridBagLayout());
		GridBagConstraints gbc = new GridBagConstraints();
		gbc.insets = new Insets(3, 3, 3, 3);
		gbc.anchor = GridBagConstraints.WEST;
		gbc.fill = GridBagConstraints.HORIZONTAL;
		addRow(fields, gbc, 0, "name", nameField);
		addRow(fields, gbc, 1, "description", descriptionField);
		addRow(fields, gbc, 2, "company", companyCombo);
		addRow(fields, gbc, 3, "site", siteCombo);
		addRow(fields, gbc, 4, "layer", layerCombo);
		okButton = new JButton(ResourceManager.getString("save"));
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
		// Enter triggers Save, with the same blank-name check.
		getRootPane().setDefaultButton(okButton);
		pack();
		setLocationRelativeTo(getParent());
	}

	/**
	 * The constraints object is shared across rows, so gridx, gridy and weightx are all set again
	 * for each row; the label column gets no extra width and the field column takes it all.
	 */
	private static void addRow(JPanel panel, GridBagConstraints gbc, int row, String key, java.awt.Component field) {
		gbc.gridy = row;
		gbc.gridx = 0;
		gbc.weightx = 0;
		panel.add(new JLabel(ResourceManager.getString(key)), gbc);
		gbc.gridx = 1;
		gbc.weightx = 1;
		panel.add(field, gbc);
	}

	private static JComboBox createCombo(short type) {
		JComboBox combo = new JComboBox();
		// Index 0 is always the none entry; select and getSelected both rely on it.
		combo.addItem(ResourceManager.getString("none"));
		try {
			Collection descriptors = ServiceManager.instance().readDescriptor(type);
			for (Iterator i = descriptors.iterator(); i.hasNext();) {
				combo.addItem(i.next());
			}
		}
		catch (RemoteException ex) {
			GuiLogger.printEx(ex);
		}
		return combo;
	}

	/**
	 * Shows the values of the given bean.
	 */
	public void setBean(CriteriaBean bean) {
		nameField.setText(bean.getName());
		descriptionField.setText(bean.getDescription());
		select(companyCombo, bean.getCompany());
		select(siteCombo, bean.getSite());
		select(layerCombo, bean.getLayer());
	}

	private static void select(JComboBox combo, int id) {
		// Resets to none first, so an id that matches no descriptor, such as 0 when nothing was
		// set, shows none.
		combo.setSelectedIndex(0);
		for (int i = 1; i < combo.getItemCount(); i++) {
			// Items after index 0 are assumed to be descriptors, which holds because createCombo
			// adds only what the read returned.
			if (((BaseDescriptor) combo.getItemAt(i)).getId() == id) {
				combo.setSelectedIndex(i);
				return;
			}
		}
	}

	public void actionPerformed(ActionEvent e) {
		if (e.getSource() == okButton) {
			// A blank name shows an error and keeps the dialog open with canceled unchanged.
			if (nameField.getText().trim().length() == 0) {
				AxsDialogs.errorDialog(this, ResourceManager.getString("Dialog.error.nameRequired"));
				return;
			}
			canceled = false;
		} else {
			// Every other source, that is Cancel, marks the dialog canceled before it is disposed.
			canceled = true;
		}
		dispose();
	}

	public boolean isCanceled() {
		return canceled;
	}

	public String getName() {
		// Overrides the component name with the trimmed name field; nameField is null until the
		// superclass constructor returns, so a call during it gets the inherited name.
		return nameField == null ? super.getName() : nameField.getText().trim();
	}

	public String getDescription() {
		return descriptionField.getText().trim();
	}

	public BaseDescriptor getCompany() {
		return getSelected(companyCombo);
	}

	public BaseDescriptor getSite() {
		return getSelected(siteCombo);
	}

	public BaseDescriptor getLayer() {
		return getSelected(layerCombo);
	}

	private static BaseDescriptor getSelected(JComboBox combo) {
		Object selected = combo.getSelectedItem();
		// The none entry is a string, so choosing it gives null.
		return selected instanceof BaseDescriptor ? (BaseDescriptor) selected : null;
	}
}
