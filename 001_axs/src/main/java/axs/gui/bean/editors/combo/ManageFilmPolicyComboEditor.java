package axs.gui.bean.editors.combo;

import axs.gui.managers.ResourceManager;
import axs.gui.util.IdItem;

/**
 * Combo box editor for selecting the film policy.
 *
 */
public class ManageFilmPolicyComboEditor extends IdItemComboEditor {
    private static final Object[] VALUES = {
            addIdItem(0, "Station.visit.consents.NONE"),
            addIdItem(1, "Station.visit.consents.MANDATORY"),
            addIdItem(2, "Station.visit.consents.OPTIONAL"),
            addIdItem(3, "Station.visit.consents.WithoutSafety")
    };

    private static IdItem addIdItem(int id, String key) {
        return new IdItem(id, ResourceManager.getString(key));
    }

    /**
     * {@inheritDoc}
     *
     * Simply return the values of the editor for combo box initialization.
     */
    @Override
    protected Object[] getComboValues() {
        return VALUES;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected int getPreferredWidth() {
        return 250;
    }
}
