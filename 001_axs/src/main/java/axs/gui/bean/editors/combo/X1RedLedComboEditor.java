/*
 * Offers the two red LED states, off as id 0 and on as id 1, labelled under
 * LegacyDevice.readerSettings.
 */
package axs.gui.bean.editors.combo;

import axs.gui.managers.ResourceManager;
import axs.gui.util.IdItem;

public class X1RedLedComboEditor extends IdItemComboEditor {

    @Override
    protected Object[] getComboValues() {
        // A new two-item array is built on each call: off first, then on.
        return new Object[]{
                    new IdItem(0, ResourceManager.getString("LegacyDevice.readerSettings.ledRed.Off")),
                    new IdItem(1, ResourceManager.getString("LegacyDevice.readerSettings.ledRed.On"))
                };
    }
}
