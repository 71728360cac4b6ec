package axs.gui.bean.editors.combo;

import axs.gui.managers.ResourceManager;
import axs.gui.util.IdItem;

public class ManageFilmPolicySaveComboEditor extends IdItemComboEditor {
    private static Object[] values = {
        new IdItem(0, ResourceManager.getString("Station.visit.manage.pass.save.ACTION")),
        new IdItem(1, ResourceManager.getString("Station.visit.manage.pass.save.ONLY_FIRM")),
        new IdItem(2, ResourceManager.getString("Station.visit.manage.pass.save.FIRM_BACKGROUND"))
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
        return 160;
    }
}
