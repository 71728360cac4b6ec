/*
 * Terminal search panel built on TerminalsSearchPanel with bean type 5, which both the constructor
 * and getSearchBeanType use.
 */
package axs.gui.apps.configuration;

import javax.swing.JCheckBox;

public class TerminalSearchPanel extends TerminalsSearchPanel {
	private static final long serialVersionUID = 556769080942748909L;
	protected JCheckBox check;

	public TerminalSearchPanel() {
		super((short) 5);
		setName("SearchPanel.terminal");
	}

	@Override
	public short getSearchBeanType() {
		return 5;
	}
}
