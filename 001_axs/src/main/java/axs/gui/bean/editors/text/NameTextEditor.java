/*
 * Name editor, 32 characters and 300 pixels wide, whose validation depends on a plant setting.
 */
package axs.gui.bean.editors.text;

import axs.gui.managers.ServiceManager;
import axs.gui.util.GuiUtils;
import axs.gui.util.PlantSettings;
import axs.gui.util.exceptions.FormException;

public class NameTextEditor extends ShortTextFieldEditor {

   private PlantSettings settings = null;

   @Override
   public boolean checkValidity() throws FormException {
      // Settings are loaded on the first check only and reused for every later check.
      if (settings == null) {
         settings = new PlantSettings();
         ServiceManager.instance().loadSettings(PlantSettings.CFG_SETTINGS_NAME,
               settings);
      }
      // With strict checking on, the trimmed text goes through the name validity check instead of
      // the parent check.
      return settings.isGuiNameStrictCheck() ? GuiUtils.checkNameValidity(textField.getText().trim()) : super.checkValidity();
   }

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
      return 300;
   }

}
