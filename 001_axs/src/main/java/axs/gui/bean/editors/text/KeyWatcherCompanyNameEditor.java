/*
 * Two-row, sixteen-column limited text area, so at most 32 characters, whose value falls back to
 * an empty string if reading it throws.
 */
package axs.gui.bean.editors.text;

/**
 * Editor for key company
 */
public class KeyWatcherCompanyNameEditor extends LimitedTextAreaEditor {

   public KeyWatcherCompanyNameEditor() {
      super(2,
            16);
   }

   /**
    * {@inheritDoc}
    */
   @Override
   public Object getValue() {

      try {
         return super.getValue();
      } catch (final Throwable e) {
         return "";
      }
   }
}
