/*
 * Text field editor with a 300-pixel preferred width.
 */
package axs.gui.bean.editors.text;

public class LargeTextFieldEditor extends TextFieldEditor {
   /**
    * {@inheritDoc}
    */
   @Override
   protected int getPreferredWidth() {
      return 300;
   }

}
