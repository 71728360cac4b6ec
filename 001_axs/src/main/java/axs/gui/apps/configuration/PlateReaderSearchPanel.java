/*
 * Search panel for bean type 186 that passes the same literal to the parent constructor,
 * getSearchBeanType and createResults, so the filter type and descriptor reads agree.
 */
package axs.gui.apps.configuration;

import axs.gui.managers.ServiceManager;

import java.util.Collection;

import javax.swing.JCheckBox;

public class PlateReaderSearchPanel extends ReadersSearchPanel {
	private static final long serialVersionUID = -9142992232125506526L;
    
    protected JCheckBox check;
    
	public PlateReaderSearchPanel() {
        super((short) 186);
        setName("SearchPanel.plateReader");
	}
    
    @Override
    public short getSearchBeanType() {
        return 186;
    }
    
	/**
	 * Reads descriptors for the literal 186; any exception while reading gives null.
	 */
	@Override
	public Collection createResults() {
		Collection results = null;
		try {
			results = ServiceManager.instance().readDescriptor(
					(short) 186, createBaseSearchFilter());
		} catch (Exception e) {
		}

        return results;
    }
}
