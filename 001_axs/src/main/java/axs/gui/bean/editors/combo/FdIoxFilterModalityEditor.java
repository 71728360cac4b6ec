/*
 * Fixed three-choice combo of filter modality ids 0, 1 and 2.
 */
package axs.gui.bean.editors.combo;

import axs.gui.managers.ResourceManager;
import axs.gui.util.IdItem;

public class FdIoxFilterModalityEditor extends IdItemComboEditor {
  /**
   * The array is static, so every instance shares it, and the labels are looked up once when the
   * class loads.
   */
  private static Object[] values = {
    new IdItem(0, ResourceManager.getString("FD.filterModalitySlow")),
    new IdItem(1, ResourceManager.getString("FD.filterModalityFast")),
    new IdItem(2, ResourceManager.getString("FD.filterModalityDynamic")),
  };

  public FdIoxFilterModalityEditor() {}

  @Override
  protected Object[] getComboValues() {
    return values;
  }

}
