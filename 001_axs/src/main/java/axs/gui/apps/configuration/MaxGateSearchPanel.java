/*
 * Legacy device search panel fixed to type 122, for both the parent's filter type id and its
 * reported search type.
 */
package axs.gui.apps.configuration;

import javax.swing.JCheckBox;

/**
 * A SearchPanel.
 */
public class MaxGateSearchPanel extends LegacyDeviceSearchPanel {
	
	private static final long serialVersionUID = 556769080942748909L;
	
	protected JCheckBox check;
	
	public MaxGateSearchPanel() {
		super((short) 122);
		 setName("SearchPanel.maxGate");
	}
	
	
	@Override
	public short getSearchBeanType() {
		return 122;
	}
	
     
}
