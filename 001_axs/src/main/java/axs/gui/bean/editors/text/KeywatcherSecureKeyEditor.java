/*
 * Id-item combo editor whose choices come from GuiUtils.getKwKeySecureReturn, and which declares a
 * value range of 0 to 6.
 */
package axs.gui.bean.editors.text;

import axs.gui.bean.editors.combo.IdItemComboEditor;
import axs.gui.util.GuiUtils;

public class KeywatcherSecureKeyEditor extends IdItemComboEditor {

   protected int getMaxValue() {
      return 6;
   }

   protected int getMinValue() {
      return 0;
   }

   /**
    * {@inheritDoc}
    */
   @Override
   protected Object[] getComboValues() {
      return GuiUtils.getKwKeySecureReturn();
   }

}
