/*
 * Shows a titled panel holding one combo box of fixed user-type choices. Each choice is an IdItem
 * that pairs a numeric id with a localized label, and the list starts with an all-types entry
 * whose id is ALL_USER. The constructor builds everything through initialize. refresh does
 * nothing, so the choices never change afterwards, and callers read the selection through
 * getCombo.
 */
package axs.gui.search.panel.tiny;

import axs.gui.managers.ResourceManager;
import axs.gui.util.IdItem;
import axs.gui.util.renderer.IdItemComboRenderer;

import java.awt.GridBagConstraints;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JComboBox;

public class UserTypeTicklerComboTinyPanel extends TinyPanel {

	private static final long serialVersionUID = -4777712142476706158L;
	private JComboBox combo;
	
	/**
	 * All user types.
	 */
	public final static short ALL_USER = 0;

	/**
	 * Built once when the class loads, so the labels come from ResourceManager at that moment, and
	 * the model of every instance is filled from this same array.
	 */
	private final static Object[] TYPE = {
		new IdItem(ALL_USER, ResourceManager.getString("TinyPanel.allTypes")),
		new IdItem(28, ResourceManager.getString("User.type.internalUser")),
		new IdItem(29, ResourceManager.getString("User.type.externalUser")),
		new IdItem(33, ResourceManager.getString("User.type.visitor")),
		new IdItem(30, ResourceManager.getString("User.type.vehicle"))
	};
	/**
	 * Instantiates a UserTypeTicklerComboTinyPanel.
	 */
	public UserTypeTicklerComboTinyPanel() {
		super();
		initialize();
		
	}

	/**
	 * @see axs.gui.search.panel.tiny.TinyPanel#refresh()
	 */
	@Override
	public void refresh() {
	}

	/**
	 * initializes this TinyPanel
	 */
	private void initialize() {
		setTitle("TinyPanel.userTypeCombo");
		combo = TinyPanelFactory.createCombo();
		combo.setRenderer(new IdItemComboRenderer());
        combo.setModel(new DefaultComboBoxModel<>(TYPE));
		getConstraints().fill = GridBagConstraints.HORIZONTAL;
		getConstraints().weightx = 1.0;
		getConstraints().gridx = 0;
		getConstraints().gridy = 0;
		add(combo, getConstraints());
	}

	public JComboBox getCombo() {
		return combo;
	}
}
