/*
 * Label editor holding one bean chosen by integer id: setValue looks the bean up through the
 * subclass's readBean and displays beanLabelValue's text, while getValue returns the bean's id.
 */
package axs.gui.bean.editors.label;

import axs.gui.managers.ResourceManager;
import axs.gui.util.GuiUtils;
import axs.wsm.beans.ExtCoreBean;


public abstract class BeanLabelEditor extends LabelEditor {

    private ExtCoreBean bean;

    @Override
    public Object getValue() {
        return bean != null ? new Integer(bean.getId()) : null;
    }

    @Override
    public void setValue(Object value) {
        // Any non-Integer value, null included, clears the bean, so the label shows the "none"
        // string.
        if (value instanceof Integer)
            bean = readBean((Integer) value);
        else
            bean = null;
        super.setValue(beanLabelValue(bean));
    }

    protected Object beanLabelValue(ExtCoreBean bean) {
        return bean != null ? GuiUtils.getName(bean) : ResourceManager.getString("none");
    }

    protected abstract ExtCoreBean readBean(int id);

}
