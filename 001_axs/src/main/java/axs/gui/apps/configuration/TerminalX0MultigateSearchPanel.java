/*
 * Legacy device search panel for bean type 242 whose getLegacyDeviceFilter override returns a
 * fresh X0DeviceMultigateFilter on each call; the constructor and getSearchBeanType share the same
 * type code.
 */
package axs.gui.apps.configuration;

import axs.wsm.data.query.LegacyDeviceFilter;
import axs.wsm.data.query.X0DeviceMultigateFilter;

import javax.swing.JCheckBox;

public class TerminalX0MultigateSearchPanel extends LegacyDeviceSearchPanel {
	private static final long serialVersionUID = 5378002050613386167L;
	protected JCheckBox check;

	public TerminalX0MultigateSearchPanel() {
		super((short) 242);
		setName("SearchPanel.terminalX0Multigate");
	}

	@Override
	public short getSearchBeanType() {
		return 242;
	}

	@Override
	protected LegacyDeviceFilter getLegacyDeviceFilter() {
		return new X0DeviceMultigateFilter();
	}
}
