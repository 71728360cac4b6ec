/*
 * Legacy device search panel for bean type 160; the code given to the parent constructor matches
 * the one getSearchBeanType returns.
 */
package axs.gui.apps.configuration;

import javax.swing.JCheckBox;

public class TerminalSecurityX1SearchPanel extends LegacyDeviceSearchPanel {
	private static final long serialVersionUID = -7290312291065586646L;
	protected JCheckBox check;

	public TerminalSecurityX1SearchPanel() {
		super((short) 160);
		setName("SearchPanel.terminalSecurityX1");
	}

	@Override
	public short getSearchBeanType() {
		return 160;
	}
}
