package axs.gui.apps.configuration;

import javax.swing.JCheckBox;

/**
 * Specialized search panel for device objects, built on the xPoint search panel.
 */
public class XPointDeviceSearchPanel extends XPointsSearchPanel {

	private static final long serialVersionUID = 556769080942748909L;
	
	protected JCheckBox check; 

	public XPointDeviceSearchPanel() {
		super((short) 72);
		setName("SearchPanel.xPoint");
	}

	public short getSearchBeanType() {
		return 72;
	}

}
