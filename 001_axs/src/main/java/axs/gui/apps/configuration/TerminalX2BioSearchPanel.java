/*
 * Legacy device search panel for bean type 247; the constructor passes this code to the parent and
 * getSearchBeanType returns it.
 */
package axs.gui.apps.configuration;

import javax.swing.JCheckBox;

public class TerminalX2BioSearchPanel extends LegacyDeviceSearchPanel {
	private static final long serialVersionUID = -4745303965810476129L;
	protected JCheckBox check;

	public TerminalX2BioSearchPanel() {
		super((short) 247);
		setName("SearchPanel.terminalX2Bio");
	}

	@Override
	public short getSearchBeanType() {
		return 247;
	}
}
