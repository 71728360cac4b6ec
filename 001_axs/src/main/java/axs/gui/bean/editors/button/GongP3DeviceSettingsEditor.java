/*
 * Legacy device settings editor whose constructor preset offers a single link-settings choice,
 * ethernet with id 0, and which calls setBaseVisible(false).
 */
package axs.gui.bean.editors.button;

import axs.gui.managers.ResourceManager;
import axs.gui.util.IdItem;

/**
 * {@link LegacyDeviceSettingsEditor} for Gong P3 devices.
 */
public class GongP3DeviceSettingsEditor extends LegacyDeviceSettingsEditor {

  public GongP3DeviceSettingsEditor() {
    super(false, 0, new IdItem[] { new IdItem(0, ResourceManager.getString("LegacyDevice.linkSettings.ethernet")) });
    setBaseVisible(false);
  }
}
