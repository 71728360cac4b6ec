/*
 * Search panel built on LegacyDeviceSearchPanel with type 59, which it passes to the parent
 * constructor and also returns from getSearchBeanType.
 */
package axs.gui.apps.configuration;

import javax.swing.JCheckBox;

public class ArcoDeviceSearchPanel extends LegacyDeviceSearchPanel {
	
	private static final long serialVersionUID = 556769080942748909L;

	protected JCheckBox check;
	
	public ArcoDeviceSearchPanel() {
		super((short) 59);
		setName("SearchPanel.arcoDevice");
	}	
	
	public short getSearchBeanType() {
		return 59;
	}

}
