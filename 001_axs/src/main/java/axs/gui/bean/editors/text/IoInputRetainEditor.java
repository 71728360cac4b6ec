/*
 * Number editor for a value from 0 to 100 whose visibility and editability follow the selected
 * button of the sibling "modality" editor.
 */
package axs.gui.bean.editors.text;

import axs.gui.bean.editors.PropertyEditor;
import axs.gui.bean.editors.button.OutputModalityEditor;

public class IoInputRetainEditor extends NumberTextEditor {

   @Override
   public void setReadOnly(final boolean val) {

      if (val) {
         super.setReadOnly(true);
      } else {
         final PropertyEditor ioPulseModality = getEditor("modality");
         if (ioPulseModality != null) {
            final OutputModalityEditor editor = (OutputModalityEditor) ioPulseModality;
            // Action command "1" hides the field and forces read-only even when editing was
            // requested; any other selection shows it and makes it editable. With no modality
            // editor, the read-only state is left as it was.
            if (editor.buttonGroup.getSelection().getActionCommand().equals(String.valueOf(1))) {
               super.setVisible(false);
               super.setReadOnly(true);
            } else {
               super.setVisible(true);
               super.setReadOnly(false);
            }
         }
      }

      // Arming follows every request to be editable, even when the modality check above kept the
      // field read-only.
      if (!val) {
         arm();
      }
   }

   /**
    * {@inheritDoc}
    */
   @Override
   protected int getMinValue() {
      return 0;
   }

   /**
    * {@inheritDoc}
    */
   @Override
   protected int getMaxValue() {
      return 100;
   }

}
