/*
 * Edits SecurityX1DeviceGateSettingsVers2 as a toggled composite with two unlabelled rows: a
 * gate-type menu bound to "compositeGateType" and an unlocked settings editor bound to "settings".
 */
package axs.gui.bean.editors.composite;

import axs.gui.bean.editors.varied.SecurityX1DeviceGateTypologyMenuEditor;
import axs.object.beans.SecurityX1DeviceGateSettingsVers2;

public class SecurityX1DeviceGateSettingsVers2Editor extends DefaultCompositeEditor {
    public SecurityX1DeviceGateSettingsVers2Editor() {
    	setCompositeType(SecurityX1DeviceGateSettingsVers2.class);
    	setToggled();
    }
    @Override
	protected void addEditors() {
    	// The settings editor is created first so the same instance can be handed to the type menu
    	// and then added as its own row.
    	UnlockedSecurityX1GateSettingsVers2Editor gateSettingsEditor = new UnlockedSecurityX1GateSettingsVers2Editor(); 
		SecurityX1DeviceGateTypologyMenuEditor gateTypeEditor = new SecurityX1DeviceGateTypologyMenuEditor(gateSettingsEditor);
		add(gateTypeEditor, "", "compositeGateType");
		add(gateSettingsEditor, "", "settings");
	}
}
