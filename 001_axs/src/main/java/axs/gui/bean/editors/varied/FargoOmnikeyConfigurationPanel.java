package axs.gui.bean.editors.varied;

import axs.gui.bean.editors.PropertyEditor;

/** Configuration panel of a station device with no settings of its own: the configuration is kept as it is. */
public class FargoOmnikeyConfigurationPanel extends KeyedCfgPanel {

	private static final long serialVersionUID = 1L;

	public FargoOmnikeyConfigurationPanel(PropertyEditor configurationEditor, boolean currentStation) {
		super(configurationEditor, currentStation);
	}

	@Override
	protected void addFields() {
		addRow("Station.device.noSettings", new javax.swing.JLabel());
	}
}
