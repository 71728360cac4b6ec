package axs.gui.bean.editors.combo;

import axs.gui.util.IdItem;

/**
 * Combo box editor for selecting the Lares IP type.
 *
 */
public class LaresIPTypeComboEditor extends IdItemComboEditor {

    /**
     * {@inheritDoc}
     *
     * Simply return the values of the editor for combo box initialization.
     */
    protected Object[] getComboValues() {
        return new IdItem[] {
                new IdItem(0, "LaresIP16"),
                new IdItem(1, "LaresIP48"),
                new IdItem(2, "LaresIP128")
                };
    }

}
