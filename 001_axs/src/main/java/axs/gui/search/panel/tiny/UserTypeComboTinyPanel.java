package axs.gui.search.panel.tiny;

import axs.gui.managers.ResourceManager;
import axs.gui.util.IdItem;
import axs.gui.util.renderer.IdItemComboRenderer;

import java.awt.GridBagConstraints;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JComboBox;

/**
 * Tiny panel for user type selection in combo box.
 */
public class UserTypeComboTinyPanel extends TinyPanel {

	private static final long serialVersionUID = -4777712142476706158L;
	public static final short ALL_USER = 0;

	@SuppressWarnings("serial")
	private static final Object[] TYPE = {
		new IdItem(0, ResourceManager.getString("TinyPanel.allTypes")), 
		new IdItem(28, ResourceManager.getString("User.type.internalUser")),
		new IdItem(29, ResourceManager.getString("User.type.externalUser")),
		new IdItem(133, ResourceManager.getString("User.type.participant")),
		new IdItem(33, ResourceManager.getString("User.type.visitor")),
		new IdItem(30, ResourceManager.getString("User.type.vehicle"))
	};
	private JComboBox combo;

	public UserTypeComboTinyPanel() {
		setTitle("TinyPanel.userTypeCombo");
		combo = TinyPanelFactory.createCombo();
		combo.setRenderer(new IdItemComboRenderer());
		combo.setModel(new DefaultComboBoxModel<Object>(TYPE));

		getConstraints().fill = GridBagConstraints.HORIZONTAL;
		getConstraints().weightx = 1.0;
		getConstraints().gridx = 0;
		getConstraints().gridy = 0;
		add(combo, getConstraints());
	}

	@Override
	public void refresh() {}

	public JComboBox getCombo() {
		return combo;
	}
}
