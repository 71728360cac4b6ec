/*
 * Checkbox editor that forces itself disabled whenever a sibling editor named "typology" exists
 * and has the item with id 0 selected. Otherwise it passes the requested state through unchanged.
 */
package axs.gui.bean.editors.button;

import axs.gui.bean.editors.PropertyEditor;
import axs.gui.bean.editors.combo.ItemTypologyComboEditor;

public class ForceDirectionCheckBoxEditor extends CheckBoxEditor {

  @Override
  public void setEnabled(boolean enabled) {
    if (checkTypologyNA()) {
      enabled = false;
    }
    super.setEnabled(enabled);
  }

  private boolean checkTypologyNA() {
    PropertyEditor typologyEditor = getEditor("typology");
    return (typologyEditor != null && ((ItemTypologyComboEditor) typologyEditor).getSelectedId() == 0);
  }

}
