/*
 * Supplies a fixed list of user-type choices, each pairing a numeric id with a localized label
 * looked up by resource key.
 */
package axs.gui.bean.editors.combo;

import axs.gui.managers.ResourceManager;
import axs.gui.util.IdItem;

public class UserComboEditor extends IdItemComboEditor {

    @Override
    protected Object[] getComboValues() {
        // A fresh array is built on each call; it keeps the listed order rather than id order, so
        // 0 (the none label) comes first and 30 comes last.
        return new IdItem[]{
                    new IdItem(0, ResourceManager.getString("UserType.None")),
                    new IdItem(28, ResourceManager.getString("UserType.internalUser")),
                    new IdItem(29, ResourceManager.getString("UserType.externalUser")),
                    new IdItem(133, ResourceManager.getString("UserType.partecipant")),
                    new IdItem(33, ResourceManager.getString("UserType.visitor")),
                    new IdItem(30, ResourceManager.getString("UserType.vehicle"))
                };
    }
}
