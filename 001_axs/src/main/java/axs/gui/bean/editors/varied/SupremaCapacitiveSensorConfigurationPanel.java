package axs.gui.bean.editors.varied;

import axs.gui.bean.editors.PropertyEditor;

/** Configuration of a Suprema fingerprint sensor (same settings as the thermic sensor). */
public class SupremaCapacitiveSensorConfigurationPanel extends SupremaThermicSensorConfigurationPanel {

	private static final long serialVersionUID = 1L;

	public SupremaCapacitiveSensorConfigurationPanel(PropertyEditor configurationEditor, boolean currentStation) {
		super(configurationEditor, currentStation);
	}
}
