/*
 * Legacy device settings editor offering two link choices, ethernet as id 0 and RS-485 as id 1,
 * with the base section hidden.
 */
package axs.gui.bean.editors.button;

import axs.gui.managers.ResourceManager;
import axs.gui.util.IdItem;

public class SikuSettingsEditor extends LegacyDeviceSettingsEditor
{
    public SikuSettingsEditor()
    {
        super(false, 0,
        new IdItem[] {
                new IdItem(0, ResourceManager.getString("LegacyDevice.linkSettings.ethernet")),
                new IdItem(1, ResourceManager.getString("LegacyDevice.linkSettings.rs485"))});

        setBaseVisible(false);
    }
}
