/*
 * A combo editor for the mandatory document policy that offers three items, with ids 0, 1 and 2
 * and localized labels, at a preferred width of 300.
 */
package axs.gui.bean.editors.button;

import axs.gui.bean.editors.combo.IdItemComboEditor;
import axs.gui.managers.ResourceManager;
import axs.gui.util.IdItem;

/**
 * An editor for the mandatory document policy.
 *
 */
public class MandatoryDocumentEditor extends IdItemComboEditor {
    
    /**
     * Labels are looked up once, when the class is initialised, and are shared by every instance.
     */
    private static Object[] mode = {
        new IdItem(0, ResourceManager.getString("Station.mandatoryDocumentPolicy.notRequired")),
        new IdItem(1, ResourceManager.getString("Station.mandatoryDocumentPolicy.textDoc")),
        new IdItem(2, ResourceManager.getString("Station.mandatoryDocumentPolicy.realDoc"))
    };
    
    @Override
    protected Object[] getComboValues() {
        return mode;
    }
    
    @Override
    protected int getPreferredWidth() {
        return 300;
    }
    
}
