/*
 * Type-id combo restricted to TraxLikeType.SUPERMAX_TYPES; all other behaviour is inherited.
 */
package axs.gui.bean.editors.combo;

import axs.util.TraxLikeType;

public class SuperMaxTypeIdComboEditor extends TraxLikeTypeIdComboEditor {

  @Override
  protected TraxLikeType[] getTypes() {
    return TraxLikeType.SUPERMAX_TYPES;
  }

}
