/*
 * Offers two controllable-type choices, ids 0 and 1, labelled from resource keys, in a combo 300
 * pixels wide.
 */
package axs.gui.bean.editors.combo;

import axs.gui.managers.ResourceManager;
import axs.gui.util.IdItem;

public class VcrControllableTypeComboEditor extends IdItemComboEditor {

    @Override
    protected int getPreferredWidth() {
        return 300;
    }

    @Override
    protected Object[] getComboValues() {
        // Id 0 maps to the plain milestone label and id 1 to the ExpertCorporate variant.
        return new IdItem[]{
                    new IdItem(0, ResourceManager.getString("VcrControllable.type.milestone")),
                    new IdItem(1, ResourceManager.getString("VcrControllable.type.milestone.ExpertCorporate"))
                };
    }
}
