/*
 * Edits an X1DeviceGateSettingsVers2 bean with two unlabelled editors: a typology menu bound to
 * compositeGateType and an UnlockedX0GateSettingsVers2Editor bound to settings.
 */
package axs.gui.bean.editors.composite;

import axs.gui.bean.editors.varied.X0DeviceGateTypologyMenuEditor;
import axs.object.beans.X1DeviceGateSettingsVers2;

@SuppressWarnings("serial")
public class X0DeviceGateSettingsVers2Editor extends DefaultCompositeEditor {

	public X0DeviceGateSettingsVers2Editor() {
		setCompositeType(X1DeviceGateSettingsVers2.class);
		setToggled();
	}
	
	@SuppressWarnings("unchecked")
    @Override
	protected void addEditors() {
		// The same gsEditor instance is handed to the menu and added for settings, so both refer
		// to the one editor shown.
		final UnlockedX0GateSettingsVers2Editor gsEditor = new UnlockedX0GateSettingsVers2Editor();
		add(new X0DeviceGateTypologyMenuEditor(gsEditor), "", "compositeGateType");
		add(gsEditor, "", "settings");

	}
}
