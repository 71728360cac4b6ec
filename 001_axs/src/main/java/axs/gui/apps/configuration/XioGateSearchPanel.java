/*
 * Specializes the gate search panel for type code 215, which the constructor passes to the parent
 * and getSearchBeanType reports again.
 */
package axs.gui.apps.configuration;

import axs.wsm.data.query.DeviceFilter;
import axs.wsm.data.query.XioGateFilter;

/**
 * Search panel for XioGate devices.
 */
public class XioGateSearchPanel extends GatesSearchPanel {
    private static final long serialVersionUID = 1L;

    public XioGateSearchPanel() {
        super((short) 215);
        setName("SearchPanel.xioGate");
    }

    @Override
    public short getSearchBeanType() {
        return 215;
    }
    
    @Override
    protected DeviceFilter getFilter() {
        // A new filter object is built on every call.
        return new XioGateFilter();
    }
}
