/*
 * Search panel for legacy devices of bean type 254. The constructor passes that type to
 * LegacyDeviceSearchPanel, and getLegacyDeviceFilter supplies an IDoorPlusFilter. createResults
 * reads descriptors of type 254 through ServiceManager using the inherited base search filter.
 */
package axs.gui.apps.configuration;

import axs.gui.managers.ServiceManager;
import axs.gui.util.GuiLogger;
import axs.wsm.data.query.IDoorPlusFilter;
import axs.wsm.data.query.LegacyDeviceFilter;

import java.util.Collection;

/**
 * Reader search panel
 *
 */
public class IDoorPlusSearchPanel extends LegacyDeviceSearchPanel {

    /**
     * Serial version UID
     */
    private static final long serialVersionUID = -5139968931854088422L;

    /**
     * Creates a new instance of iDoorPlusSearchPanel
     */
    public IDoorPlusSearchPanel() {
        super((short) 254);
        setName("SearchPanel.iDoorPlus");
    }

    @Override
    public short getSearchBeanType() {
        return 254;
    }
    
    @Override
    protected LegacyDeviceFilter getLegacyDeviceFilter() {
        return new IDoorPlusFilter();
    }
    
    @Override
    public Collection createResults() {
        // If the read throws, the exception is printed through GuiLogger and null is returned
        // instead of a collection.
        Collection res = null;
        try {
            res = ServiceManager.instance().readDescriptor((short) 254, createBaseSearchFilter());
        } catch (Exception ex) {
            GuiLogger.printEx(ex);
        }
        return res;
    }
}
