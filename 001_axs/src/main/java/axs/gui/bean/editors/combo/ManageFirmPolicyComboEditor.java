package axs.gui.bean.editors.combo;

import axs.gui.managers.ResourceManager;
import axs.gui.util.IdItem;

public class ManageFirmPolicyComboEditor extends IdItemComboEditor {

    private static Object[] mode = {
            new IdItem(0, ResourceManager.getString("Station.printPass.never")),
            new IdItem(1, ResourceManager.getString("Station.printPass.always")),
            new IdItem(2, ResourceManager.getString("Station.printPass.choice"))
            };

    /**
     * Called from build in order to figure out what elements are to be used when building
     * the combo box.
     *
     * @return An array of objects for initializing the combo box.
     */
    protected Object[] getComboValues() {
        return mode;
    }

}
