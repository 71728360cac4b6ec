/*
 * Search panel for bean type 240 that passes the same literal to the parent constructor,
 * getSearchBeanType and createResults, so the filter type and descriptor reads all agree.
 */
package axs.gui.apps.configuration;

import axs.gui.managers.ServiceManager;

import java.util.Collection;

import javax.swing.JCheckBox;

public class PlateReaderBasicSearchPanel extends ReadersSearchPanel {
	private static final long serialVersionUID = -2605907990834080293L;
    
    protected JCheckBox check;
    
	public PlateReaderBasicSearchPanel() {
        super((short) 240);
        setName("SearchPanel.plateReaderBasic");
	}
    
    @Override
    public short getSearchBeanType() {
        return 240;
    }
    
	/**
	 * Reads descriptors for the literal 240 instead of calling getSearchBeanType; any exception
	 * gives null.
	 */
	@Override
	public Collection createResults() {
		Collection results = null;
		try {
			results = ServiceManager.instance().readDescriptor(
					(short) 240, createBaseSearchFilter());
		} catch (Exception e) {
		}

        return results;
    }
    
}
