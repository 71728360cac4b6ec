/*
 * Loads the bean for a label through GuiUtils.getValidBean with type code 103.
 */
package axs.gui.bean.editors.label;

import axs.gui.util.GuiUtils;
import axs.wsm.beans.ExtCoreBean;

public class KeywatcherBeanLabelEditor extends BeanLabelEditor {

    @Override
    protected ExtCoreBean readBean(int id) {
        return GuiUtils.getValidBean(id, (short) 103);
    }

}
