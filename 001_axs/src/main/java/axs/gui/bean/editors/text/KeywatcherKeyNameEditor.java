package axs.gui.bean.editors.text;

/**
 * Editor for the key watcher key name
 */
public class KeywatcherKeyNameEditor extends TextFieldEditor {

   /**
    * {@inheritDoc}
    */
   @Override
   protected int getTextLimit() {
      return 16;
   }

}
