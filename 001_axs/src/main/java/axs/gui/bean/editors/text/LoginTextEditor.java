package axs.gui.bean.editors.text;

/**
 * Permits login label wider that a short text field
 */
public class LoginTextEditor extends ShortTextFieldEditor {

   /**
    * {@inheritDoc}
    */
   @Override
   protected int getTextLimit() {
      return 32;
   }

   /**
    * {@inheritDoc}
    */
   @Override
   protected int getPreferredWidth() {
      return 160;
   }
}
