/*
 * Trax properties editor preloaded with the SuperTrax default properties from TraxBeanUtils.
 */
package axs.gui.bean.editors.varied;

import axs.object.beans.TraxBeanUtils;

public class SuperTraxPropertiesEditor extends TraxPropertiesEditor {
    public SuperTraxPropertiesEditor() {
        super(TraxBeanUtils.getSuperTraxDefaultProperties());
    }
}
