package axs.gui.bean.editors.combo;

import axs.gui.managers.ResourceManager;
import axs.gui.util.IdItem;

/**
 * Combo box editor for selecting the visit consents mode.
 *
 */
public class ManageContentsComboEditor extends IdItemComboEditor {

    private static Object[] values = new Object[]{
                new IdItem(0, ResourceManager.getString("Station.visit.consents.NONE")) ,
                new IdItem(1, ResourceManager.getString("Station.visit.consents.MANDATORY")),
                new IdItem(2, ResourceManager.getString("Station.visit.consents.OPTIONAL")),
                };

    /**
     * Called from build in order to figure out what elements are to be used when building
     * the combo box.
     *
     * @return An array of objects for initializing the combo box.
     */
    protected Object[] getComboValues() {
        return values;
    }

    /**
     * Subclasses that uses a specific editor can override this method to reflect a more
     * user friendly width.
     *
     * @return The preferred width for this editor component.
     */
    protected int getPreferredWidth() {
        return 250;
    }
}
