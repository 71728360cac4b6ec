/*
 * Sets up TraxPropertiesEditor with the SuperMax default properties from TraxBeanUtils.
 */
package axs.gui.bean.editors.varied;

import axs.object.beans.TraxBeanUtils;

public class SuperMaxPropertiesEditor extends TraxPropertiesEditor {

    public SuperMaxPropertiesEditor() {
            super(TraxBeanUtils.getSuperMaxDefaultProperties());
    }
}
