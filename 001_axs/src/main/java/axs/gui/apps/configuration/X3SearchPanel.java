/*
 * Configures the legacy device search panel for bean type 195 under the name SearchPanel.x3, and
 * returns the same code from getSearchBeanType.
 */
package axs.gui.apps.configuration;

import javax.swing.JCheckBox;

/**
 * Specialized search panel for X3 device objects.
 */
public class X3SearchPanel extends LegacyDeviceSearchPanel {

	private static final long serialVersionUID = 683856407960008203L;
	protected JCheckBox check;

	public X3SearchPanel() {
		super((short) 195);
		setName("SearchPanel.x3");
	}

	public short getSearchBeanType() {
		return 195;
	}

}
