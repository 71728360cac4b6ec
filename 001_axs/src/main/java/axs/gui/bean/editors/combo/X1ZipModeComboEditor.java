/*
 * Supplies three id/label items for the X1 zip mode, ids 0, 1 and 2 labelled from the X1Device.zip
 * disabled, enabled and auto keys, in a combo with preferred width 250.
 */
package axs.gui.bean.editors.combo;

import axs.gui.managers.ResourceManager;
import axs.gui.util.IdItem;

public class X1ZipModeComboEditor extends IdItemComboEditor {

    @Override
    protected Object[] getComboValues() {
        return new Object[] { new IdItem(0, ResourceManager.getString("X1Device.zip.disabled")),
                              new IdItem(1, ResourceManager.getString("X1Device.zip.enabled")),
                              new IdItem(2, ResourceManager.getString("X1Device.zip.auto"))
        };
    }

    @Override
    protected int getPreferredWidth() {
        return 250;
    }
}
