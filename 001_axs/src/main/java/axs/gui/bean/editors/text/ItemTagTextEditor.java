package axs.gui.bean.editors.text;

/**
 * Editor for codes of at most 5 characters
 */
public class ItemTagTextEditor extends TextFieldEditor {

   /**
    * {@inheritDoc}
    */
   @Override
   protected int getTextLimit() {
      return 5;
   }

   /**
    * {@inheritDoc}
    */
   @Override
   protected int getPreferredWidth() {
      return 60;
   }

}
