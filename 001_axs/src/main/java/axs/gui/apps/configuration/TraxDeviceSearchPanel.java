/*
 * Configures the legacy device search panel for bean type 82 under the name SearchPanel.trax, and
 * returns the same code from getSearchBeanType.
 */
package axs.gui.apps.configuration;

import javax.swing.JCheckBox;

/**
 * Specialized search panel for Trax device objects.
 */
public class TraxDeviceSearchPanel extends LegacyDeviceSearchPanel {

	private static final long serialVersionUID = 556769080942748909L;
	protected JCheckBox check;

	public TraxDeviceSearchPanel() {
		super((short) 82);
		setName("SearchPanel.trax");
	}

	public short getSearchBeanType() {
		return 82;
	}

}
