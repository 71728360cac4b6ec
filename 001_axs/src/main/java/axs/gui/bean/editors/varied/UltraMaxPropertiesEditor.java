/*
 * Seeds the inherited TraxPropertiesEditor with the UltraMax default properties from
 * TraxBeanUtils.
 */
package axs.gui.bean.editors.varied;

import axs.object.beans.TraxBeanUtils;

public class UltraMaxPropertiesEditor extends TraxPropertiesEditor {

    public UltraMaxPropertiesEditor() {
        super(TraxBeanUtils.getUltraMaxDefaultProperties());
    }

}
