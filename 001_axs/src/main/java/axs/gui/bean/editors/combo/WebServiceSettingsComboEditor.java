/*
 * Combo editor for bean type 80 configurations, restricted to those tagged WEB_SERVICE_CFG and
 * shown with a leading none entry.
 */
package axs.gui.bean.editors.combo;

import axs.gui.managers.ServiceManager;
import axs.gui.util.GuiUtils;
import axs.wsm.data.query.ConfigurationFilter;

import java.rmi.RemoteException;
import java.util.Collection;

public class WebServiceSettingsComboEditor extends BeanComboEditor {

    @Override
    protected short getComboBeanType() {
        return 80;
    }

    @Override
    protected Object[] getDescriptors() throws RemoteException {
        // The filtered collection is turned into an array with a none choice first.
        return GuiUtils.toArrayWithNone(getCollection());
    }

    @Override
    protected Collection getCollection() throws RemoteException {
        // Replaces the parent's collection lookup: the service is queried with a tag filter
        // instead of reading every descriptor of the type.
        ConfigurationFilter filter = new ConfigurationFilter();
        filter.setTag("WEB_SERVICE_CFG");
        return ServiceManager.instance().readDescriptor(getComboBeanType(), filter);
    }

    @Override
    protected int getPreferredWidth() {
        return 250;
    }

    /**
     * Plain delegation: value handling in both directions is exactly the parent's.
     */
    @Override
    public Object getValue() {
        return super.getValue();
    }

    @Override
    public void setValue(Object value) {
        super.setValue(value);
    }
}
