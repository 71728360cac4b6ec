/*
 * Acronym editor that switches to a three-character format for beans that S81Checker recognises,
 * and otherwise uses the advanced acronym behaviour.
 */
package axs.gui.bean.editors.text;

import axs.gui.util.exceptions.FormException;

public class IOAcronymTextEditor extends AdvancedAcronymTextEditor {

   public IOAcronymTextEditor() {
      super(true);
   }

   /**
    * {@inheritDoc}
    */
   @Override
   public boolean checkValidity() throws FormException {
      if (S81Checker.isS81Object(getBean())) {
         try {
            return S81Checker.checkAcronym(textField.getText().trim(), 3);
         } catch (final FormException fe) {
            // A FormException is rethrown unchanged so its own message reaches the user; any other
            // failure becomes the generic invalid-IO message.
            throw fe;
         } catch (final Throwable th) {
            throw new FormException("FormException.s81.invalid.io");
         }
      } else {
         return super.checkValidity();
      }
   }

   /**
    * {@inheritDoc}
    */
   @Override
   public void setValue(final Object value) {
      if (S81Checker.isS81Object(getBean())) {
         final String acronym = value == null ? "" : value.toString();
         textField.setText(S81Checker.setAcronym(acronym, 3));
      } else {
         super.setValue(value);
      }
   }
}
