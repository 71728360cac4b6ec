package axs.gui.components.dialogs;

import org.apache.log4j.Logger;

import javax.swing.JButton;

/**
 * Button of the dialogs that adds a vehicle; its commands log under its name.
 */
public class AddVehicleButton extends JButton {

	private static final long serialVersionUID = 1L;

	private static final Logger LOGGER = Logger.getLogger(AddVehicleButton.class);

	static Logger _access$000() {
		return LOGGER;
	}
}
