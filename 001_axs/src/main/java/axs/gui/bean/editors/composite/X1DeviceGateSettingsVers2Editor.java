/*
 * Edits an X1DeviceGateSettingsVers2 bean with a typology menu bound to compositeGateType and an
 * UnlockedGateSettingsVers2Editor bound to settings, both unlabelled. The menu is constructed with
 * the same settings editor instance that is added for settings.
 */
package axs.gui.bean.editors.composite;

import axs.gui.bean.editors.varied.X1DeviceGateTypologyMenuEditor;
import axs.object.beans.X1DeviceGateSettingsVers2;

@SuppressWarnings("serial")
public class X1DeviceGateSettingsVers2Editor extends DefaultCompositeEditor {

	public X1DeviceGateSettingsVers2Editor() {
		setCompositeType(X1DeviceGateSettingsVers2.class);
		setToggled();
	}
	
	@SuppressWarnings("unchecked")
    @Override
	protected void addEditors() {
		final UnlockedGateSettingsVers2Editor gsEditor = new UnlockedGateSettingsVers2Editor();
		add(new X1DeviceGateTypologyMenuEditor(gsEditor), "", "compositeGateType");
		add(gsEditor, "", "settings");
	}
}
