package axs.gui.bean.editors.combo;

import axs.gui.util.IdItem;

public class LegacyDeviceZoneModalityEditor extends IdItemComboEditor {

    /**
     * Gets the available combo values for the editor.
     */
    protected Object[] getComboValues() {

        return new IdItem[] {
                new IdItem(1, "16"),
                new IdItem(2, "32"),
                new IdItem(3, "64"),
        };
    }

}
