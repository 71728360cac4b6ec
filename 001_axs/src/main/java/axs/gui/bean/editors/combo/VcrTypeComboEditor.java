/*
 * Lists the supported recorder models as ids 3 through 10, each labelled from a resource key under
 * Vcr.model.
 */
package axs.gui.bean.editors.combo;

import axs.gui.managers.ResourceManager;
import axs.gui.util.IdItem;

public class VcrTypeComboEditor extends IdItemComboEditor {

    @Override
    protected int getPreferredWidth() {
        return 300;
    }

    @Override
    protected Object[] getComboValues() {
        // The ids start at 3 and rise one per entry in the listed order; 7 and 8 are two entries
        // under the milestone key, the second labelled as its soap variant.
        return new IdItem[]{
                    new IdItem(3, ResourceManager.getString("Vcr.model.spectiva")),
                    new IdItem(4, ResourceManager.getString("Vcr.model.linearis")),
                    new IdItem(5, ResourceManager.getString("Vcr.model.axessvideo")),
                    new IdItem(6, ResourceManager.getString("Vcr.model.mirasys")),
                    new IdItem(7, ResourceManager.getString("Vcr.model.milestone")),
                    new IdItem(8, ResourceManager.getString("Vcr.model.milestone.soap")),
                    new IdItem(9, ResourceManager.getString("Vcr.model.marchnetwork")),
                    new IdItem(10, ResourceManager.getString("Vcr.model.hikvision"))
                };
    }
}
