/*
 * Short name editor capped at 20 characters that also rejects names wider than 140 pixels when
 * drawn in 12-point bold sans serif.
 */
package axs.gui.bean.editors.text;

import axs.gui.util.exceptions.FormException;

import java.awt.Font;

public class ItemShortNameTextEditor extends ShortTextFieldEditor {

   @Override
   protected int getTextLimit() {
      return 20;
   }

   /**
    * {@inheritDoc}
    */
   @Override
   public boolean checkValidity() throws FormException {
      return super.checkValidity() && checkFontMetricsWidth();
   }

   private boolean checkFontMetricsWidth() throws FormException {
      final Font font = new Font("Sans Serif",
            Font.BOLD,
            12);

      // Width is measured on trimmed text, so leading and trailing spaces don't count; a width
      // over 140 throws rather than returning false.
      final int length = textField.getFontMetrics(font).stringWidth(textField.getText().trim());
      if (length > 140) {
         throw new FormException("FormException.maxFontMetricsWidth");
      }
      return true;
   }
}
