/*
 * Search panel built on LegacyDeviceSearchPanel with type 70, which it passes to the parent
 * constructor and also returns from getSearchBeanType.
 */
package axs.gui.apps.configuration;

import javax.swing.JCheckBox;

public class ChorusDevice3270SearchPanel extends LegacyDeviceSearchPanel {
	
	private static final long serialVersionUID = 556769080942748909L;

	protected JCheckBox check;
	
	public ChorusDevice3270SearchPanel() {
		super((short) 70);
		setName("SearchPanel.chorusDevice3270");
	}	
	
	public short getSearchBeanType() {
		return 70;
	}

}
