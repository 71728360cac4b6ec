/*
 * Builds a combo box whose item ids are the indexes 0..n-1 of PlateReaderBean.ON_DIRECTION_ONKNOWN
 * and whose labels are localized strings looked up by each element, at a preferred width of 250.
 */
package axs.gui.bean.editors.button;

import axs.gui.bean.editors.combo.IdItemComboEditor;
import axs.gui.managers.ResourceManager;
import axs.gui.util.IdItem;
import axs.object.beans.PlateReaderBean;

public class OnDirectionUnknownComboEditor extends IdItemComboEditor {

  @Override
  protected int getPreferredWidth() {
    return 250;
  }
  
  @Override
  protected Object[] getComboValues() {
    IdItem[] items = new IdItem[PlateReaderBean.ON_DIRECTION_ONKNOWN.length];
    for (int i = 0 ; i < items.length ; i++) {
      String s = "FD.PlateReader.onDirectionUnknown." + PlateReaderBean.ON_DIRECTION_ONKNOWN[i];
      // The stored id is the array index i, not the element itself, so reordering the array
      // changes which label each saved id maps to.
      items[i] = new IdItem(i, ResourceManager.getString(s));
    }
    
    return items;
  }
}
