/*
 * Gate settings editor built with the X1 device IO count, whose gateSettings returns
 * UnlockedGateSettings as its settings class.
 */
package axs.gui.bean.editors.composite;

import axs.object.beans.UnlockedGateSettings;

@SuppressWarnings("serial")
public class X1DeviceAcGateSettingsEditor extends GenericGateSettingsEditor {

	public X1DeviceAcGateSettingsEditor() {
		super(IoCount.X1_DEVICE);
	}

	@Override
	public Class gateSettings() {
		return UnlockedGateSettings.class;
	}
}
