/*
 * Defines a vehicle search panel that sets its title after the superclass constructor has run. It
 * supplies two radio options, plate and identifier, which are told apart by their action commands
 * "6" and "1". Plate is preselected, and the panel supplies no combo options.
 */
package axs.gui.search.panel.tiny;

import axs.gui.managers.ResourceManager;

import javax.swing.JComboBox;
import javax.swing.JRadioButton;

/**
 * Tiny panel per la ricerca di veicoli
 */
public class VehicleTinyPanel extends UrmTinyPanel {

	private final static long serialVersionUID = -7910901282713256705L;

	/**
	 * Costruttore
	 */
	public VehicleTinyPanel() {
		super();
		setTitle("TinyPanel.vehicle");
	}

	/* (non-Javadoc)
	 * @see axs.gui.search.panel.tiny.UrmTinyPanel#getRadioOptions()
	 */
	@Override
	protected JRadioButton[] getRadioOptions() {
		JRadioButton plateButton = TinyPanelFactory.createRadioButton();
		plateButton.setText(ResourceManager.getString("Vehicle.plate"));
		plateButton.setActionCommand(String.valueOf(6));
		JRadioButton identifierButton = TinyPanelFactory.createRadioButton();
		identifierButton.setText(ResourceManager.getString("User.identifier"));
		identifierButton.setActionCommand(String.valueOf(1));
		// Plate starts selected and is first in the returned array.
		plateButton.setSelected(true);
		return new JRadioButton[] {plateButton, identifierButton};
	}
	/* (non-Javadoc)
	 * @see axs.gui.search.panel.tiny.UrmTinyPanel#getComboOptions()
	 */
	@Override
	protected JComboBox[] getComboOptions() {
		// Returns null rather than an empty array, since this panel has no combos.
		return null;
	}
}
