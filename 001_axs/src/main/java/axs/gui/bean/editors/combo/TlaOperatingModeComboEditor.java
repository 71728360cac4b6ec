/*
 * Id-item combo of four legacy device operating modes, ids 1 to 4, rebuilt and sorted on each
 * getComboValues call.
 */
package axs.gui.bean.editors.combo;

import axs.gui.managers.ResourceManager;
import axs.gui.util.IdItem;

import java.util.Arrays;

/**
 * To configure the operating mode of a legacy device
 *
 */
public class TlaOperatingModeComboEditor extends IdItemComboEditor {

  @Override
  protected Object[] getComboValues() {
    Object[] retValue = new Object[] {
      new IdItem(2, ResourceManager.getString("LegacyDevice.operatingModeCardOnly")),
      new IdItem(3, ResourceManager.getString("LegacyDevice.operatingModePinOnly")),
      new IdItem(1, ResourceManager.getString("LegacyDevice.operatingModeCardAndPin")),
      new IdItem(4, ResourceManager.getString("LegacyDevice.operatingModeCardNoTransit"))
      };

    // The sort applies IdItem's natural ordering, so the listed sequence 2, 3, 1, 4 need not be
    // the displayed one.
    Arrays.sort(retValue);
    return retValue;
  }

  @Override
  protected int getPreferredWidth() {
    return 250;
  }
}
