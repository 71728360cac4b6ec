/*
 * Checkbox editor that, for beans of type 32, is shown only when the field device typology has the
 * DISPLAY capability.
 */
package axs.gui.bean.editors.button;

import axs.wsm.beans.Capability;
import axs.wsm.beans.ExtFieldDeviceBean;

public class EntryExitWritterEditor extends CheckBoxEditor {
  
    @Override
    public void build(){
        super.build();
        //set visible
        if(getBeanType() != 32){
            return;
        }
        ExtFieldDeviceBean fieldDevice = (ExtFieldDeviceBean) getBean();
        byte typology = fieldDevice.getTypology();
        // Overwrites any visibility chosen during super.build; unlike EnhancedModeEditor,
        // exceptions here are not caught.
        setVisible(Capability.is(typology, Capability.DISPLAY));
    }
}
