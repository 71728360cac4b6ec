/*
 * Id-item combo of four entry and exit conversion choices, ids 1 to 4. Its array is rebuilt on
 * each call and passed through Arrays.sort, so IdItem's natural ordering decides the display
 * order.
 */
package axs.gui.bean.editors.combo;

import axs.gui.managers.ResourceManager;
import axs.gui.util.IdItem;

import java.util.Arrays;

public class TlaSwipeConversionComboEditor extends IdItemComboEditor {

  @Override
  protected Object[] getComboValues() {
    Object[] retValue = new Object[] {
      new IdItem(1, ResourceManager.getString("LegacyDevice.entryOnly")),
      new IdItem(2, ResourceManager.getString("LegacyDevice.exitOnly")),
      new IdItem(3, ResourceManager.getString("LegacyDevice.entryExit")),
      new IdItem(4, ResourceManager.getString("LegacyDevice.exitEntry")) };

    Arrays.sort(retValue);
    return retValue;
  }
}
