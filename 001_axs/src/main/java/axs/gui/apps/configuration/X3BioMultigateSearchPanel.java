/*
 * Configures the legacy device search panel for bean type 248 under the name
 * SearchPanel.x3BioMultigate. getSearchBeanType returns the same code, and searches start from an
 * X3BioMultigateFilter instead of the default legacy device filter.
 */
package axs.gui.apps.configuration;

import axs.wsm.data.query.LegacyDeviceFilter;
import axs.wsm.data.query.X3BioMultigateFilter;

import javax.swing.JCheckBox;

/**
 * Specialized search panel for X3 bio multigate objects.
 */
public class X3BioMultigateSearchPanel extends LegacyDeviceSearchPanel {

	private static final long serialVersionUID = -3907088757984316037L;
	protected JCheckBox check;

	public X3BioMultigateSearchPanel() {
		super((short) 248);
		setName("SearchPanel.x3BioMultigate");
	}

	public short getSearchBeanType() {
		return 248;
	}

	@Override
	protected LegacyDeviceFilter getLegacyDeviceFilter() {
		return new X3BioMultigateFilter();
	}

}
