/*
 * Lists the six zone counter types as id/label items for a 400-wide combo.
 */
package axs.gui.bean.editors.combo;

import axs.gui.managers.ResourceManager;
import axs.gui.util.IdItem;

/**
 * Editor del tipo di contatore di zona (IdItemComboEditor).
 */

public class ZoneCounterTypeComboEditor extends IdItemComboEditor {

    @Override
    protected int getPreferredWidth() {
        return 400;
    }

    @Override
    protected Object[] getComboValues() {
        // The ids match the array index, 0 to 5; id 5 is the value that the zone counter and
        // summary editors test to switch visibility.
        final IdItem[] typeItems = new IdItem[6];
        typeItems[0] = new IdItem(0, ResourceManager.getString("WsmZoneCounter.typeTransaction"));
        typeItems[1] = new IdItem(1, ResourceManager.getString("WsmZoneCounter.typeField"));
        typeItems[2] = new IdItem(2, ResourceManager.getString("WsmZoneCounter.typePercentage"));
        typeItems[3] = new IdItem(3, ResourceManager.getString("WsmZoneCounter.typeView"));
        typeItems[4] = new IdItem(4, ResourceManager.getString("WsmZoneCounter.typeViewPercentage"));
        typeItems[5] = new IdItem(5, ResourceManager.getString("WsmZoneCounter.typeSummary"));
        return typeItems;
    }
}
