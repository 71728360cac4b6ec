/*
 * Type-id combo restricted to TraxLikeType.SUPERMAXPLUS_TYPES; all other behaviour is inherited.
 */
package axs.gui.bean.editors.combo;

import axs.util.TraxLikeType;

public class SuperMaxPlusTypeIdComboEditor extends TraxLikeTypeIdComboEditor {

  @Override
  protected TraxLikeType[] getTypes() {
    return TraxLikeType.SUPERMAXPLUS_TYPES;
  }

}
