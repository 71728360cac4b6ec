/*
 * Sets up TraxPropertiesEditor with the SuperMax Plus default properties from TraxBeanUtils.
 */
package axs.gui.bean.editors.varied;

import axs.object.beans.TraxBeanUtils;

public class SuperMaxPlusPropertiesEditor extends TraxPropertiesEditor {

    public SuperMaxPlusPropertiesEditor() {
            super(TraxBeanUtils.getSuperMaxPlusDefaultProperties());
    }
}
