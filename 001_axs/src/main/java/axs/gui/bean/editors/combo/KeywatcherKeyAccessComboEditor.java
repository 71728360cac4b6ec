package axs.gui.bean.editors.combo;

import axs.gui.util.GuiUtils;

public class KeywatcherKeyAccessComboEditor extends IdItemComboEditor {
    /**
     * Called from build in order to figure out what elements are to be used when building
     * the combo box.
     *
     * @return An array of objects for initializing the combo box.
     */
    protected Object[] getComboValues() {
        return GuiUtils.getKwKeyAccessItems();
    }

}
