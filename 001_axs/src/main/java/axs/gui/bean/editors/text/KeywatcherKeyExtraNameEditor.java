/*
 * Plain text field editor limited to nine characters.
 */
package axs.gui.bean.editors.text;

public class KeywatcherKeyExtraNameEditor extends TextFieldEditor {

   /**
    * {@inheritDoc}
    */
   @Override
   protected int getTextLimit() {
      return 9;
   }

}
