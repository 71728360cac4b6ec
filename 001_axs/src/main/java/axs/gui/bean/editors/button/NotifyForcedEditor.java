package axs.gui.bean.editors.button;

import axs.wsm.beans.Capability;
import axs.wsm.beans.ExtFieldDeviceBean;

public class NotifyForcedEditor extends CheckBoxEditor  {
    
    /**
     * Builds the desired components and adds them to the layout contained into
     * this object itself.
     * <br/>
     * The typology info are used to enable/disable visualization.
     * 
     * @see ExtFieldDeviceBean
     */
    @Override
    public void build() {
        super.build();
        Object bean = getBean();

        if (bean instanceof ExtFieldDeviceBean) {
            setVisible(Capability.is(((ExtFieldDeviceBean)bean).getTypology(), Capability.NOTIFY_FORCED));
        } else {
            setVisible(false);
        }
    }
    
}
