/*
 * Legacy device search panel for bean type 244 that also overrides getLegacyDeviceFilter, which
 * returns a new SuperTraxLiteMultigateFilter on each call. The constructor and getSearchBeanType
 * must keep using the same type code.
 */
package axs.gui.apps.configuration;

import axs.wsm.data.query.LegacyDeviceFilter;
import axs.wsm.data.query.SuperTraxLiteMultigateFilter;

import javax.swing.JCheckBox;

public class TerminalSuperTraxLiteMultigateSearchPanel extends LegacyDeviceSearchPanel {
	private static final long serialVersionUID = -1276606803033685538L;
	protected JCheckBox check;

	public TerminalSuperTraxLiteMultigateSearchPanel() {
		super((short) 244);
		setName("SearchPanel.terminalSuperTraxLiteMultigate");
	}

	@Override
	public short getSearchBeanType() {
		return 244;
	}

	@Override
	protected LegacyDeviceFilter getLegacyDeviceFilter() {
		return new SuperTraxLiteMultigateFilter();
	}
}
