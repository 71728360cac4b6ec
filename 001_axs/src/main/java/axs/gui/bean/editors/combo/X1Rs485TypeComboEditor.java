/*
 * Offers four protocol choices as id/label items, ids 0 to 3, with labels read through
 * ResourceManager from the X1Device.proto keys, in a combo whose preferred width is 250.
 */
package axs.gui.bean.editors.combo;

import axs.gui.managers.ResourceManager;
import axs.gui.util.IdItem;

public class X1Rs485TypeComboEditor extends IdItemComboEditor {

    @Override
    protected Object[] getComboValues() {
        return new Object[] {
                new IdItem(0, ResourceManager.getString("X1Device.proto.none")),
                new IdItem(1, ResourceManager.getString("X1Device.proto.net92")),
                new IdItem(2, ResourceManager.getString("X1Device.proto.spp")),
                new IdItem(3, ResourceManager.getString("X1Device.proto.osdp"))
        };
    }

    @Override
    protected int getPreferredWidth() {
        return 250;
    }
}
