/*
 * Seeds the inherited TraxPropertiesEditor with the Ultrax default properties from TraxBeanUtils.
 */
package axs.gui.bean.editors.varied;

import axs.object.beans.TraxBeanUtils;

public class UltraxPropertiesEditor extends TraxPropertiesEditor {

    public UltraxPropertiesEditor() {
        super(TraxBeanUtils.getUltraxDefaultProperties());
    }

}
