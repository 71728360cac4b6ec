/*
 * Configures the legacy device search panel for bean type 94 under the name SearchPanel.ultrax,
 * and returns the same code from getSearchBeanType.
 */
package axs.gui.apps.configuration;

import javax.swing.JCheckBox;

/**
 * Specialized search panel for Ultrax device objects.
 */
public class UltraxDeviceSearchPanel extends LegacyDeviceSearchPanel {

	private static final long serialVersionUID = 556769080942748909L;
	protected JCheckBox check;

	public UltraxDeviceSearchPanel() {
		super((short) 94);
		setName("SearchPanel.ultrax");
	}

	public short getSearchBeanType() {
		return 94;
	}

}
