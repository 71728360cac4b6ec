/*
 * Checkbox editor that, after the usual build, hides itself for beans of type 32 whose field
 * device typology lacks the EMBEDDED capability.
 */
package axs.gui.bean.editors.button;

import axs.gui.util.GuiLogger;
import axs.wsm.beans.Capability;
import axs.wsm.beans.ExtFieldDeviceBean;

public class EnhancedModeEditor extends CheckBoxEditor{
    
    public EnhancedModeEditor(){
        
    }
    
    @Override
    public void build(){
        // Any exception from build, the cast or the typology lookup is only logged, leaving
        // whatever visibility was already set.
        try{
            super.build();
            
            //set visible len pre typologiu EMBEDDED
            if(getBeanType() != 32){
                // Other bean types keep the visibility set by super.build.
                return;
            }
            ExtFieldDeviceBean fieldDevice = (ExtFieldDeviceBean) getBean();
            byte typology = fieldDevice.getTypology();
            if(Capability.isNot(typology, Capability.EMBEDDED)){
                setVisible(false);
            }
        }
        catch(Exception e){
            GuiLogger.printDebugEx(e);
        }
    }
}
