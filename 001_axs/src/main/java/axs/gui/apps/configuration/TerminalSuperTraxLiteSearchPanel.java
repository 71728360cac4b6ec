/*
 * Legacy device search panel for bean type 152, which is passed to the parent constructor and
 * returned unchanged by getSearchBeanType.
 */
package axs.gui.apps.configuration;

import javax.swing.JCheckBox;

public class TerminalSuperTraxLiteSearchPanel extends LegacyDeviceSearchPanel {
	private static final long serialVersionUID = 556769080942748909L;
	protected JCheckBox check;

	public TerminalSuperTraxLiteSearchPanel() {
		super((short) 152);
		setName("SearchPanel.terminalSuperTraxLite");
	}

	@Override
	public short getSearchBeanType() {
		return 152;
	}
}
