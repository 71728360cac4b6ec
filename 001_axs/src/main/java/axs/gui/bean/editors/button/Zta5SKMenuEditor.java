/*
 * Configures a function-key editor with ten fixed key slots and three selectable types, adding a
 * no-transit reason type to the inherited none and reason types.
 */
package axs.gui.bean.editors.button;

import axs.gui.managers.ResourceManager;
import axs.gui.util.IdItem;

public class Zta5SKMenuEditor extends FunctionsKeysEditor {
	
    protected final IdItem typeReasonNoTransit = new IdItem(156, ResourceManager.getString("Reason.no.transit"));	
	
	private final byte[] keys = {
		(byte) 0, 
		(byte) 0,
		(byte) 0,
		(byte) 0,
		(byte) 0,
		(byte) 0,
		(byte) 0,
		(byte) 0,
		(byte) 0,
		(byte) 0
	};	
	
    /**
     * The layout argument is ignored, so every layout reports ten configurable keys, the length of
     * keys.
     */
    protected int getConfigurableKeysNumber(final short keyboardLayout ) {
        return keys.length;
    }
   
	protected byte[] getKeys() { 
		return keys; 
	}
	
	protected IdItem[] getTypes() {
        return new IdItem[] { typeNone, typeReason, typeReasonNoTransit };
	}
	
}
