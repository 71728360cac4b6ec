/*
 * Search panel for type 252 descriptors. It passes 252 to the parent, reports 252 as the search
 * bean type, and asks the service manager for type 252 descriptors that match the parent's base
 * search filter.
 */
package axs.gui.apps.configuration;

import axs.gui.managers.ServiceManager;

import java.util.Collection;

import javax.swing.JCheckBox;

public class FalconPlateReaderSearchPanel extends ReadersSearchPanel {
	private static final long serialVersionUID = -2655287177781131896L;

	// gui
	protected JCheckBox check;

	/** Creates new form SearchPanel */
	public FalconPlateReaderSearchPanel() {
		super((short) 252);
		setName("SearchPanel.falconPlateReader");
	}

	/**
	 * @return the object type used in searching
	 */
	@Override
	public short getSearchBeanType() {
		return 252;
	}

	
	@Override
	public Collection createResults() {
		// If readDescriptor throws, the exception is discarded, so the caller gets null instead of
		// an empty collection.
		Collection result = null;
		try {
			 result = ServiceManager.instance().readDescriptor((short) 252, createBaseSearchFilter());			
		} 
		catch (Exception e) { }
		return result;
	}
}
