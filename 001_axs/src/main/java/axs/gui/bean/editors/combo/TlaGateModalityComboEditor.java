/*
 * Id-item combo of five gate control modalities, ids 0 to 4, rebuilt on each call, sorted and
 * shown 250 pixels wide.
 */
package axs.gui.bean.editors.combo;

import axs.gui.managers.ResourceManager;
import axs.gui.util.IdItem;

import java.util.Arrays;

/**
 * To configure the different access modality to a gate
 *
 */
public class TlaGateModalityComboEditor extends IdItemComboEditor {

  @Override
  protected Object[] getComboValues() {
    Object[] retValue = new Object[] {
      new IdItem(0, ResourceManager.getString("LegacyDevice.gateNoControl")),
      new IdItem(1, ResourceManager.getString("LegacyDevice.gateFlapDoor")),
      new IdItem(2, ResourceManager.getString("LegacyDevice.gateTurnstile")),
      new IdItem(4, ResourceManager.getString("LegacyDevice.gateTurnstileDoubleStatus")),
      new IdItem(3, ResourceManager.getString("LegacyDevice.gateTurnstileWithPhotocell"))
      };

    // Arrays.sort uses IdItem's natural ordering, so that ordering, not this listing with 4 before
    // 3, sets the display order; it throws ClassCastException if IdItem is not Comparable.
    Arrays.sort(retValue);
    return retValue;
  }

  @Override
  protected int getPreferredWidth() {
    return 250;
  }
}
