package axs.gui.bean.editors.text;

/**
 * Override of short text editor
 */
public class LaresUserTextEditor extends ShortTextFieldEditor {

   /**
    * {@inheritDoc}
    */
   @Override
   protected int getTextLimit() {
      return 16;
   }

   /**
    * {@inheritDoc}
    */
   @Override
   protected int getPreferredWidth() {
      return 160;
   }

}
