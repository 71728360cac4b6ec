/*
 * Id-item combo of three time model direction choices, ids 0 to 2.
 */
package axs.gui.bean.editors.combo;

import axs.gui.managers.ResourceManager;
import axs.gui.util.IdItem;

/**
 * To configure the allowed direction of a time model
 *
 */
public class TimeModelEntryComboEditor extends IdItemComboEditor {

  /**
   * A static array built once when the class loads, so its labels are resolved from
   * ResourceManager once and shared by every instance.
   */
  private static Object[] values = new Object[] {
      new IdItem(0, ResourceManager.getString("TimeModel.direction.entryExit")),
      new IdItem(1, ResourceManager.getString("TimeModel.direction.entryOnly")),
      new IdItem(2, ResourceManager.getString("TimeModel.direction.exitOnly"))
  };

  @Override
  protected Object[] getComboValues() {
    return values;
  }
}
