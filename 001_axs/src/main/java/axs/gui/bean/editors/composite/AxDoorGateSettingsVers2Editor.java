/*
 * Builds a toggled composite editor for X1DeviceGateSettingsVers2 from two parts: a gate-typology
 * menu bound to compositeGateType and an unlocked-settings editor bound to settings. The menu is
 * given that same settings editor instance, so the two are linked.
 */
package axs.gui.bean.editors.composite;

import axs.gui.bean.editors.varied.X0DeviceGateTypologyMenuEditor;
import axs.object.beans.X1DeviceGateSettingsVers2;

public class AxDoorGateSettingsVers2Editor extends DefaultCompositeEditor {

    public AxDoorGateSettingsVers2Editor() {
        setCompositeType(X1DeviceGateSettingsVers2.class);
        setToggled();
    }

    @Override
    protected void addEditors() {
        UnlockedAxDoorGateSettingsVers2Editor unlockedSettingsEditor = new UnlockedAxDoorGateSettingsVers2Editor();

        add(new X0DeviceGateTypologyMenuEditor(unlockedSettingsEditor), "", "compositeGateType");
        add(unlockedSettingsEditor, "", "settings");

    }

}
