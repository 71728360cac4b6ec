/*
 * Narrows the socket-type editor to five choices labelled under FM.socketType, reports a default
 * RMI port one above the parent's, and turns off editability.
 */
package axs.gui.bean.editors.combo;

import axs.gui.managers.ResourceManager;
import axs.gui.util.IdItem;

public class WsmSocketTypeComboEditor extends SocketTypeComboEditor {

    @Override
    protected Object[] getComboValues() {
        // The ids 0, 11, 8, 13 and 1 are not contiguous; this array keeps that order rather than
        // sorting by id.
        Object[] items = new Object[]{
        	new IdItem(0, ResourceManager.getString("FM.socketType.normal")),
    		new IdItem(11, ResourceManager.getString("FM.socketType.debug")),
            new IdItem(8, ResourceManager.getString("FM.socketType.aes")),
            new IdItem(13, ResourceManager.getString("FM.socketType.axs")),            
            new IdItem(1, ResourceManager.getString("FM.socketType.ssl"))
        };       
        
        return items;
    }
        
    /**
     * Returns the default RMI port for current socket type.
     */
    @Override
    protected int getCurrentDefaultRmiPort() {
    	// For example, if the parent computes 1099 for the current type, this returns 1100.
    	return super.getCurrentDefaultRmiPort()+1;
    }    
    
    @Override
    protected boolean isEditabled() {
    	// Always answers false to the parent's editability check, whatever socket type is
    	// selected.
    	return false;
    }
}
