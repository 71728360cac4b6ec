/*
 * Two fixed entries: id 0 labelled by the onGateClosed resource key and id 1 by the onGateOpen
 * key.
 */
package axs.gui.bean.editors.combo;

import axs.gui.managers.ResourceManager;
import axs.gui.util.IdItem;

public class TransitCompletedComboEditor extends IdItemComboEditor {

    
    protected Object[] getComboValues() {
        return new IdItem[] {
            new IdItem(0, ResourceManager.getString("X1Gate.transitCompleted.onGateClosed")),
            new IdItem(1, ResourceManager.getString("X1Gate.transitCompleted.onGateOpen"))            
        };
    }
}
