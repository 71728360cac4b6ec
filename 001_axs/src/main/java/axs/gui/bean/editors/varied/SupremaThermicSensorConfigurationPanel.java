package axs.gui.bean.editors.varied;

import axs.gui.bean.editors.PropertyEditor;

/** Configuration of a Suprema thermic fingerprint sensor: template size and number of templates. */
public class SupremaThermicSensorConfigurationPanel extends KeyedCfgPanel {

	private static final long serialVersionUID = 1L;

	public SupremaThermicSensorConfigurationPanel(PropertyEditor configurationEditor, boolean currentStation) {
		super(configurationEditor, currentStation);
	}

	@Override
	protected void addFields() {
		addChoice("templateSize", "Station.biometricSensor.templateSize", TEMPLATE_SIZES, "384", false);
		addChoice("numberTemplate", "Station.biometricSensor.numberTemplate", NUMBER_TEMPLATES, "1", false);
	}

	/** Sizes (bytes) of a fingerprint template. */
	public static final Object[] TEMPLATE_SIZES = { "256", "384", "512", "1024" };
	/** Number of templates enrolled for a finger. */
	public static final Object[] NUMBER_TEMPLATES = { "1", "2", "3" };
}
