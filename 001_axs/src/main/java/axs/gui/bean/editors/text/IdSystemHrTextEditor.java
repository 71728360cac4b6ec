/*
 * Right-aligned text field with a 100-pixel preferred width, whose document accepts at most six
 * letters or digits and whose value reads back as null when empty.
 */
package axs.gui.bean.editors.text;

import axs.gui.util.models.LetterOrDigitLimitedDocument;
import axs.util.StringUtils;

import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.text.Document;

/**
 * Registers human readable ID system
 */
public class IdSystemHrTextEditor extends TextFieldEditor {

   /**
    * {@inheritDoc}
    */
   @Override
   public Object getValue() {
      final String value = (String) super.getValue();
      // An empty entry is returned as null rather than an empty string, so callers get null for a
      // blank field.
      if (StringUtils.isEmptyString(value)) {
         return null;
      } else {
         return value;
      }
   }

   /**
    * {@inheritDoc}
    */
   @Override
   protected int getPreferredWidth() {
      return 100;
   }

   /**
    * {@inheritDoc}
    */
   @Override
   protected int getTextLimit() {
      return 6;
   }

   /**
    * {@inheritDoc}
    */
   @Override
   protected JTextField createTextField() {
      final JTextField field = super.createTextField();
      field.setHorizontalAlignment(SwingConstants.RIGHT);
      return field;
   }

   /**
    * {@inheritDoc}
    */
   @Override
   protected Document getAppliedDocument() {
      // Built from getTextLimit, so the document's cap and the declared limit stay the same six
      // characters.
      return new LetterOrDigitLimitedDocument(getTextLimit());
   }
}
