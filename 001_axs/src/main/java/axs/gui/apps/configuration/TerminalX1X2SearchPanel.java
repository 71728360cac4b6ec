/*
 * Legacy device search panel for bean type 131; the constructor passes this code to the parent and
 * getSearchBeanType returns it.
 */
package axs.gui.apps.configuration;

import javax.swing.JCheckBox;

public class TerminalX1X2SearchPanel extends LegacyDeviceSearchPanel {
	private static final long serialVersionUID = 556769080942748909L;
	protected JCheckBox check;

	public TerminalX1X2SearchPanel() {
		super((short) 131);
		setName("SearchPanel.terminalX1X2");
	}

	@Override
	public short getSearchBeanType() {
		return 131;
	}
}
