/*
 * Offers the four log levels defined as X1DeviceBean constants, each labelled under
 * X1Device.logLevel.
 */
package axs.gui.bean.editors.combo;

import axs.gui.managers.ResourceManager;
import axs.gui.util.IdItem;
import axs.object.beans.X1DeviceBean;

public class X1DeviceLogLevelComboEditor extends IdItemComboEditor {

    @Override
    protected Object[] getComboValues() {
        // The ids come from the bean's constants, so the combo stays in step with them; the list
        // runs from all to none.
        return new Object[]{
                    new IdItem(X1DeviceBean.LOG_ALL, ResourceManager.getString("X1Device.logLevel.all")),
                    new IdItem(X1DeviceBean.LOG_DEBUG, ResourceManager.getString("X1Device.logLevel.debug")),
                    new IdItem(X1DeviceBean.LOG_ERROR, ResourceManager.getString("X1Device.logLevel.error")),
                    new IdItem(X1DeviceBean.LOG_NONE, ResourceManager.getString("X1Device.logLevel.none")),};
    }

    @Override
    protected int getPreferredWidth() {
        return 250;
    }
}
