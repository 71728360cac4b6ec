/*
 * User type combo for type codes 28, 29, 133, 33 and 30 that is editable only while the bean has
 * no positive id.
 */
package axs.gui.bean.editors.combo;

import axs.gui.util.GuiUtils;

public class TicklerUserTypeComboEditor extends IdItemComboEditor {
  @Override
  public void build() {
     super.build();
    // An existing bean (id above zero) locks the combo; a new one unlocks it and preselects the
    // first entry.
    if (getBeanId() > 0) {
        setReadOnly(true);
    } else {
        setReadOnly(false);
        combo.setSelectedIndex(0);
    }
  }

  @Override
  protected Object[] getComboValues() {
    short[] types = new short[]{28, 29, 133, 33, 30};
    return GuiUtils.getUserTypes(types);
  }

  @Override
  protected boolean isEditabled() {
    if (getBeanId() > 0) {
        return false;
    }
   return true;
  }

}
