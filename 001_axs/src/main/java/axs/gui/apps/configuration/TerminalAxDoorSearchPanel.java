/*
 * Search panel for legacy devices of bean type 167; the constructor passes 167 to the parent and
 * getSearchBeanType returns the same code.
 */
package axs.gui.apps.configuration;

import javax.swing.JCheckBox;

public class TerminalAxDoorSearchPanel extends LegacyDeviceSearchPanel {
	private static final long serialVersionUID = 9001200699307430405L;
	protected JCheckBox check;

	public TerminalAxDoorSearchPanel() {
		super((short) 167);
		setName("SearchPanel.terminalAxDoor");
	}

	@Override
	public short getSearchBeanType() {
		return 167;
	}
}
