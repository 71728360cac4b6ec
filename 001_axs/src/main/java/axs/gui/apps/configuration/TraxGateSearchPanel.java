/*
 * Configures the legacy device search panel for bean type 123 under the name SearchPanel.traxGate,
 * and returns the same code from getSearchBeanType.
 */
package axs.gui.apps.configuration;

import javax.swing.JCheckBox;

/**
 * Specialized search panel for Trax gate objects.
 */
public class TraxGateSearchPanel extends LegacyDeviceSearchPanel {

	private static final long serialVersionUID = 556769080942748909L;
	protected JCheckBox check;

	public TraxGateSearchPanel() {
		super((short) 123);
		setName("SearchPanel.traxGate");
	}

	public short getSearchBeanType() {
		return 123;
	}

}
