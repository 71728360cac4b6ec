/*
 * Base for numeric field editors whose subclasses supply the accepted bounds; input length is
 * capped at the digit count of the maximum, validation range-checks the parsed integer, and
 * getValue converts the text to the property's primitive type.
 */
package axs.gui.bean.editors.text;

import axs.gui.util.GuiUtils;
import axs.gui.util.exceptions.FormException;
import axs.gui.util.models.NumericLimitedDocument;

import javax.swing.SwingConstants;
import javax.swing.text.Document;

public abstract class NumberTextEditor extends TextFieldEditor {

   /**
    * {@inheritDoc}
    */
   @Override
   public void build() {
      super.build();
      textField.setHorizontalAlignment(SwingConstants.RIGHT);
   }

   /**
    * {@inheritDoc}
    */
   @Override
   public boolean checkValidity() throws FormException {
      final String value = textField.getText().trim();

      if (value.length() == 0) {
         // Blank text passes only when the property is optional.
         return !getProperty().isRequired();
      }

      // Integer.valueOf throws NumberFormatException on non-integer text or on values outside the
      // int range.
      final int numValue = Integer.valueOf(value);
      GuiUtils.checkValidRange(getProperty().getDisplayName(),
            numValue,
            getMinValue(),
            getMaxValue());

      return true;
   }

   /**
    * {@inheritDoc}
    */
   @Override
   public Object getValue() {
      final String value = textField.getText().trim();

      if (value.length() > 0) {
         // Translate into internal type
         final Class<?> propetyType = getProperty().getPropertyType();

         if (propetyType.equals(int.class)) {
            return Integer.valueOf(value);
         } else if (propetyType.equals(short.class)) {
            return Short.valueOf(value);
         } else if (propetyType.equals(byte.class)) {
            return Byte.valueOf(value);
         } else if (propetyType.equals(long.class)) {
            return Long.valueOf(value);
         }
      }
      // Blank text, or a property type not listed above, returns the trimmed String unchanged.
      return value;

   }

   /**
    * {@inheritDoc}
    */
   @Override
   protected int getPreferredWidth() {
      return 60;
   }

   /**
    * {@inheritDoc}
    */
   @Override
   protected Document getAppliedDocument() {
      // The document gets its length from getTextLimit, so it follows the maximum value.
      return new NumericLimitedDocument(getTextLimit());
   }

   /**
    * {@inheritDoc}
    */
   @Override
   protected int getTextLimit() {
      // Example: a maximum of 99 gives a limit of 2 characters, and a negative maximum would count
      // its minus sign too.
      final String maxValue = String.valueOf(getMaxValue());
      return maxValue.length();
   }

   /**
    * Lowest value to be accepted
    * 
    * @return
    */
   protected abstract int getMinValue();

   /**
    * Highest value to be accepted
    * 
    * @return
    */
   protected abstract int getMaxValue();

}
