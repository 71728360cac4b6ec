/*
 * Configures the legacy device search panel for bean type 67 under the name SearchPanel.tcaDevice,
 * and returns the same code from getSearchBeanType.
 */
package axs.gui.apps.configuration;

import javax.swing.JCheckBox;

/**
 * Specialized search panel for Tsta device objects.
 */
public class TstaSearchPanel extends LegacyDeviceSearchPanel {

	private static final long serialVersionUID = 556769080942748909L;
	protected JCheckBox check;

	public TstaSearchPanel() {
		super((short) 67);
		setName("SearchPanel.tcaDevice");
	}

	public short getSearchBeanType() {
		return 67;
	}

}
