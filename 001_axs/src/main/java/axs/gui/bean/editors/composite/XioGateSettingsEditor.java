/*
 * Builds the XIO gate settings form from two editors that share one UnlockedXioGateSettingsEditor:
 * the gate typology menu editor receives it, and the same instance is added as the settings
 * editor, so the menu can act on the editor shown below it.
 */
package axs.gui.bean.editors.composite;

import axs.gui.bean.editors.varied.XIODeviceGateTypologyMenuEditor;

public class XioGateSettingsEditor extends DefaultCompositeEditor {

	@Override
	protected void addEditors() {
		UnlockedXioGateSettingsEditor unlocked = new UnlockedXioGateSettingsEditor();
		add(new XIODeviceGateTypologyMenuEditor(unlocked),"","compositeGateType");
		add(unlocked,"","settings");
	}
	
}
