/*
 * Shows a Boolean property as a horizontal or vertical choice, where true means vertical.
 */
package axs.gui.bean.editors.combo;

import axs.gui.managers.ResourceManager;
import axs.gui.util.IdItem;

public class FdMountingTypeComboEditor extends IdItemComboEditor {
  /**
   * Each id also serves as its item's index in values, and setValue depends on that to select by
   * index.
   */
  private static byte HORIZONTAL = 0;
  private static byte VERTICAL = 1;

  private static Object[] values = {
    new IdItem(HORIZONTAL, ResourceManager.getString("FD.horizontal")),
    new IdItem(VERTICAL, ResourceManager.getString("FD.vertical")),
  };

  public FdMountingTypeComboEditor() { }

  @Override
  protected Object[] getComboValues() {
    return values;
  }

  @Override
  public Object getValue() {
    // Assumes an item is selected.
    if(((IdItem) combo.getSelectedItem()).getId() == VERTICAL) {
      return Boolean.TRUE;
    }

    return Boolean.FALSE;
  }

  @Override
  public void setValue(Object value) {
    // A null value leaves the current selection as it is.
    if(value != null) {
      if(((Boolean) value).booleanValue()) {
        combo.setSelectedIndex(VERTICAL);
      } else {
        combo.setSelectedIndex(HORIZONTAL);
      }
    }
  }
}
