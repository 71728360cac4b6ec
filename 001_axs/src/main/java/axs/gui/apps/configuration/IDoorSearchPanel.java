/*
 * Search panel for legacy devices of bean type 253. The constructor passes that type to
 * LegacyDeviceSearchPanel, and getLegacyDeviceFilter supplies an IDoorFilter. createResults reads
 * descriptors of type 253 through ServiceManager using the inherited base search filter.
 */
package axs.gui.apps.configuration;

import axs.gui.managers.ServiceManager;
import axs.gui.util.GuiLogger;
import axs.wsm.data.query.IDoorFilter;
import axs.wsm.data.query.LegacyDeviceFilter;

import java.util.Collection;

/**
 * Reader search panel
 *
 */
public class IDoorSearchPanel extends LegacyDeviceSearchPanel {

    /**
     * Serial version UID
     */
    private static final long serialVersionUID = -6993834922036383246L;

    /**
     * Creates a new instance of iDoorSearchPanel
     */
    public IDoorSearchPanel() {
        super((short) 253);
        setName("SearchPanel.iDoor");
    }

    @Override
    public short getSearchBeanType() {
        return 253;
    }
    
    @Override
    protected LegacyDeviceFilter getLegacyDeviceFilter() {
        return new IDoorFilter();
    }
    
    @Override
    public Collection createResults() {
        // If the read throws, the exception is printed through GuiLogger and null is returned
        // instead of a collection.
        Collection res = null;
        try {
            res = ServiceManager.instance().readDescriptor((short) 253, createBaseSearchFilter());
        } catch (Exception ex) {
            GuiLogger.printEx(ex);
        }
        return res;
    }
}
