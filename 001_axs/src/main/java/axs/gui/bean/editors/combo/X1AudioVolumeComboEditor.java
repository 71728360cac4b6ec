/*
 * Offers four audio volume levels, ids 1 to 4 from high to none, labelled from resource keys.
 */
package axs.gui.bean.editors.combo;

import axs.gui.managers.ResourceManager;
import axs.gui.util.IdItem;

public class X1AudioVolumeComboEditor extends IdItemComboEditor {

    @Override
    protected Object[] getComboValues() {
        // Here the ids increase as volume decreases: 1 is high and 4 is none.
        return new Object[]{
                    new IdItem(1, ResourceManager.getString("X1Device.audio.high")),
                    new IdItem(2, ResourceManager.getString("X1Device.audio.medium")),
                    new IdItem(3, ResourceManager.getString("X1Device.audio.low")),
                    new IdItem(4, ResourceManager.getString("X1Device.audio.none"))
                };
    }

    /**
     * Fixed preferred width in pixels for this combo.
     */
    @Override
    protected int getPreferredWidth() {
        return 250;
    }
}
