package axs.gui.bean.editors.text;

import axs.gui.util.exceptions.FormException;

/**
 * Override of UserIdentifierTextEditor that accepts any value
 */
public class IdentifierTextEditor extends UserIdentifierTextEditor {

   /**
    * {@inheritDoc}
    */
   @Override
   public boolean checkValidity() throws FormException {
      return true;
   }
}
