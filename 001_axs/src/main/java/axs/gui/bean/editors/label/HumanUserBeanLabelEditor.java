/*
 * Labels a human user as "lastname firstname - identifier", looking the id up among the human user
 * bean types.
 */
package axs.gui.bean.editors.label;

import axs.gui.managers.ResourceManager;
import axs.gui.util.GuiUtils;
import axs.wsm.beans.BeanUtils;
import axs.wsm.beans.ExtCoreBean;
import axs.wsm.beans.HumanUserBean;

public class HumanUserBeanLabelEditor extends BeanLabelEditor {

    @Override
    protected Object beanLabelValue(ExtCoreBean bean) {
        if ((Object) bean instanceof HumanUserBean) {
            HumanUserBean hb = (HumanUserBean) bean;
            return hb.getLastname() + " " + hb.getFirstname() + " - " + hb.getIdentifier();
        }
        // Null or any other bean type falls back to the "none" resource string.
        return ResourceManager.getString("none");
    }

    @Override
    protected ExtCoreBean readBean(int id) {
        return GuiUtils.getValidBean(id, BeanUtils.getHumanUserTypes());
    }

}
