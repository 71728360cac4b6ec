/*
 * Legacy device search panel for bean type 154; the constructor passes this code to the parent and
 * getSearchBeanType returns it.
 */
package axs.gui.apps.configuration;

import javax.swing.JCheckBox;

public class TerminalX0SearchPanel extends LegacyDeviceSearchPanel {
	private static final long serialVersionUID = 3333568828774439495L;
	protected JCheckBox check;

	public TerminalX0SearchPanel() {
		super((short) 154);
		setName("SearchPanel.terminalX0");
	}

	@Override
	public short getSearchBeanType() {
		return 154;
	}
}
