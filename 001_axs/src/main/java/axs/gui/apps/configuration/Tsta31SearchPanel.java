/*
 * Configures the legacy device search panel for bean type 92 under the name
 * SearchPanel.tsta31Device, and returns the same code from getSearchBeanType.
 */
package axs.gui.apps.configuration;

import javax.swing.JCheckBox;

/**
 * Specialized search panel for Tsta31 device objects.
 */
public class Tsta31SearchPanel extends LegacyDeviceSearchPanel {

	private static final long serialVersionUID = 556769080942748909L;
	protected JCheckBox check;

	public Tsta31SearchPanel() {
		super((short) 92);
		setName("SearchPanel.tsta31Device");
	}

	public short getSearchBeanType() {
		return 92;
	}

}
