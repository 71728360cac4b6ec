package axs.gui.bean.editors.varied;

import axs.gui.bean.editors.PropertyEditor;

/** Configuration of a Fargo printer with a Zucchetti Axess encoder (same settings as the Zucchetti Axess device). */
public class FargoZucchettiAxessConfigurationPanel extends ZucchettiAxessDeviceConfigurationPanel {

	private static final long serialVersionUID = 1L;

	public FargoZucchettiAxessConfigurationPanel(PropertyEditor configurationEditor, boolean currentStation) {
		super(configurationEditor, currentStation);
	}
}
