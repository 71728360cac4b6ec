/*
 * Returns TraxLikeType.SUPERTRAX_TYPES from getTypes, the only behaviour this adds to its parent
 * editor.
 */
package axs.gui.bean.editors.combo;

import axs.util.TraxLikeType;

public class SuperTraxTypeIdComboEditor extends TraxLikeTypeIdComboEditor {

  @Override
  protected TraxLikeType[] getTypes() {
    return TraxLikeType.SUPERTRAX_TYPES;
  }

}
