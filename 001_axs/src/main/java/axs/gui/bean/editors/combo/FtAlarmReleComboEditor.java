/*
 * Offers four relay choices with localized labels. The id for both relays is 4 rather than 3, and
 * a new array is built on every call.
 */
package axs.gui.bean.editors.combo;

import axs.gui.managers.ResourceManager;
import axs.gui.util.IdItem;

public class FtAlarmReleComboEditor extends IdItemComboEditor {

    @Override
    protected Object[] getComboValues() {
        return new IdItem[]{
            new IdItem(0,
                ResourceManager.getString("LegacyDevice.noRele")),
            new IdItem(1,
                ResourceManager.getString("LegacyDevice.rele1")),
            new IdItem(2,
                ResourceManager.getString("LegacyDevice.rele2")),
            new IdItem(4,
                ResourceManager.getString("LegacyDevice.bothRele")),
        };
    }
}
