/*
 * Offers a fixed two-choice authentication setting, id 0 for none and id 1 for digest, with
 * resource-based labels and preferred width 250.
 */
package axs.gui.bean.editors.combo;

import axs.gui.managers.ResourceManager;
import axs.gui.util.IdItem;

public class LaresAuthenticationComboEditor extends IdItemComboEditor {

    protected Object[] getComboValues() {
        return new Object[] {
                new IdItem(0, ResourceManager.getString("LegacyDevice.authentication.none")),
                new IdItem(1, ResourceManager.getString("LegacyDevice.authentication.digest"))
                };
    }

    protected int getPreferredWidth() {
        return 250;
    }

}
