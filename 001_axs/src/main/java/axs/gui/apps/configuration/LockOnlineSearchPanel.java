/*
 * Search panel that hands type 165 to its parent and also reports 165 as its search bean type.
 */
package axs.gui.apps.configuration;

import javax.swing.JCheckBox;

/**
 * A SearchPanel.
 */
public class LockOnlineSearchPanel extends FdX1SearchPanel {
	
	private static final long serialVersionUID = -279492936545243906L;
	
	
	protected JCheckBox check;
	
	public LockOnlineSearchPanel() {
		super((short) 165);
		 setName("SearchPanel.lockOnline");
	}
	
	
	@Override
	public short getSearchBeanType() {
		return 165;
	}
	
	
	

     
}
