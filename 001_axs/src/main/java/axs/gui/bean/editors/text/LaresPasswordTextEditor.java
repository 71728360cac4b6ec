/*
 * Password editor with a confirmation field that validates the entry first with the name check and
 * then with length and character checks against the confirmation. Labels come from the FTP
 * password resources. The length bounds come from getMinimumPasswordLength and
 * getMaximumPasswordLength, here 0 and 16.
 */
package axs.gui.bean.editors.text;

import axs.gui.managers.ResourceManager;
import axs.gui.util.GuiUtils;
import axs.gui.util.exceptions.FormException;

/**
 * @category Password field editor
 */
public class LaresPasswordTextEditor extends PasswordTextEditor {

   private static final boolean CHECK_FOR_NUMBERS = false;

   /**
    * {@inheritDoc}
    */
   @Override
   public boolean checkValidity() throws FormException {

      // getValue is cast to String; if the name check fails, the complexity checks never run.
      if (!GuiUtils.checkNameValidity((String) getValue())) {
         return false;
      }

      return checkObixComplexity();

   }

   private boolean checkObixComplexity() throws FormException {

      // A required editor with an empty password is invalid without an error message.
      if (getProperty().isRequired() && passwordField.getPassword().length == 0) {
         return false;
      }

      final char[] primary = passwordField.getPassword();
      final char[] secondary = confirmPasswordField.getPassword();

      // Must be the same length
      if (primary.length != secondary.length) {
         throw new FormException("FormException.confirmPasswordFailed");
      }

      final int minimumPasswordLenght = getMinimumPasswordLength();
      if (primary.length < minimumPasswordLenght) {
         final Integer arg1 = new Integer(minimumPasswordLenght);
         throw new FormException("FormException.passwordTooShort",
               new Object[] { arg1 });
      }

      final int maximumPasswordLength = getMaximumPasswordLength();
      // A maximum of zero or less turns off the upper bound; with 16, a 17-character password
      // throws passwordTooLong with argument 16.
      if (maximumPasswordLength > 0 && primary.length > maximumPasswordLength) {
         final Integer arg1 = new Integer(maximumPasswordLength);
         throw new FormException("FormException.passwordTooLong",
               new Object[] { arg1 });
      }

      boolean blankDefected = false, digitDefected = false;

      // The lengths already match, so indexing secondary stays in range. A mismatch throws at
      // once: "a b" against "a c" fails at index 2 before the whitespace result is ever reported.
      for (int i = 0; i < primary.length; ++i) {
         if (primary[i] != secondary[i]) {
            throw new FormException("FormException.confirmPasswordFailed");
         }

         if (!blankDefected && Character.isWhitespace(primary[i])) {
            blankDefected = true;
         }

         if (!digitDefected && Character.isDigit(primary[i])) {
            digitDefected = true;
         }
      }

      // Whitespace is not allowed
      if (blankDefected) {
         throw new FormException("FormException.spacesNotAdmitted");
      }

      return true;
   }

   /**
    * {@inheritDoc}
    */
   @Override
   public void build() {
      super.build();
      // Labels are set after super.build, so they replace whatever text the parent gave them.
      passwordFieldLabel.setText(ResourceManager.getString("FtpPassword.password"));
      confirmPasswordFieldLabel.setText(ResourceManager.getString("FtpPassword.passwordConfirm"));
   }

   @Override
   protected int getMaximumPasswordLength() {
      return 16;
   }

   @Override
   protected int getMinimumPasswordLength() {
      return 0;
   }

}
