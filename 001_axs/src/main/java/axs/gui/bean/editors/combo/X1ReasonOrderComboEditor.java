/*
 * Offers three reason-order choices, ids 0 to 2 for none, code and description, labelled from
 * resource keys.
 */
package axs.gui.bean.editors.combo;

import axs.gui.managers.ResourceManager;
import axs.gui.util.IdItem;

public class X1ReasonOrderComboEditor extends IdItemComboEditor {

    @Override
    protected Object[] getComboValues() {
        // A new array is returned on each call, in ascending id order.
        return new Object[]{
                    new IdItem(0, ResourceManager.getString("LegacyDevice.reasonOrder.none")),
                    new IdItem(1, ResourceManager.getString("LegacyDevice.reasonOrder.code")),
                    new IdItem(2, ResourceManager.getString("LegacyDevice.reasonOrder.desc"))
                };
    }
}
