/*
 * Configures the legacy device search panel for bean type 99 under the name SearchPanel.ultraMax,
 * and returns the same code from getSearchBeanType.
 */
package axs.gui.apps.configuration;

import javax.swing.JCheckBox;

/**
 * Specialized search panel for UltraMax device objects.
 */
public class UltraMaxDeviceSearchPanel extends LegacyDeviceSearchPanel {

	private static final long serialVersionUID = 556769080942748909L;
	protected JCheckBox check;

	public UltraMaxDeviceSearchPanel() {
		super((short) 99);
		setName("SearchPanel.ultraMax");
	}

	public short getSearchBeanType() {
		return 99;
	}

}
