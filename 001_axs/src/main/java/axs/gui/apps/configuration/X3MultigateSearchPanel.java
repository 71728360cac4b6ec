/*
 * Configures the legacy device search panel for bean type 243 under the name
 * SearchPanel.x3Multigate. getSearchBeanType returns the same code, and searches start from an
 * X3MultigateFilter instead of the default legacy device filter.
 */
package axs.gui.apps.configuration;

import axs.wsm.data.query.LegacyDeviceFilter;
import axs.wsm.data.query.X3MultigateFilter;

import javax.swing.JCheckBox;

/**
 * Specialized search panel for X3 multigate objects.
 */
public class X3MultigateSearchPanel extends LegacyDeviceSearchPanel {

	private static final long serialVersionUID = 7390466780203562594L;
	protected JCheckBox check;

	public X3MultigateSearchPanel() {
		super((short) 243);
		setName("SearchPanel.x3Multigate");
	}

	public short getSearchBeanType() {
		return 243;
	}

	@Override
	protected LegacyDeviceFilter getLegacyDeviceFilter() {
		return new X3MultigateFilter();
	}

}
