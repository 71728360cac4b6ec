/*
 * Keeps the X1DeviceGateSettingsVers2 bean type but overrides addEditors without calling super. It
 * adds an X0 gate-type menu bound to "compositeGateType" and gives that menu the SuperTrax Lite
 * settings editor, which is itself bound to "settings".
 */
package axs.gui.bean.editors.composite;

import axs.gui.bean.editors.varied.X0DeviceGateTypologyMenuEditor;
import axs.object.beans.X1DeviceGateSettingsVers2;

public class SuperTraxLiteGateSettingsEditor extends X1DeviceGateSettingsVers2Editor {

    public SuperTraxLiteGateSettingsEditor() {
    	setCompositeType(X1DeviceGateSettingsVers2.class);
    	setToggled();
    }
    @Override
	protected void addEditors() {
    	UnlockedSuperTraxLiteGateSettingsVers2Editor gateSettingsEditor = new UnlockedSuperTraxLiteGateSettingsVers2Editor(); 
		X0DeviceGateTypologyMenuEditor gateTypeEditor = new X0DeviceGateTypologyMenuEditor(gateSettingsEditor);
		add(gateTypeEditor, "", "compositeGateType");
		add(gateSettingsEditor, "", "settings");
	}
}
