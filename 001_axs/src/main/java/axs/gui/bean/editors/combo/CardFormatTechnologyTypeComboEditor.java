/*
 * Fills the combo with card-format type items fetched once from GuiUtils and shared by every
 * instance.
 */
package axs.gui.bean.editors.combo;

import axs.gui.util.GuiUtils;

public class CardFormatTechnologyTypeComboEditor extends IdItemComboEditor {

    private static Object[] values = GuiUtils.getCardFormatTypeItems();

    protected Object[] getComboValues() {
        return values;
    }
}
