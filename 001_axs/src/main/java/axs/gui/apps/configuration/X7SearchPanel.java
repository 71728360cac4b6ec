/*
 * Configures the legacy device search panel for bean type 246 under the name SearchPanel.x7.
 * getSearchBeanType returns the same code, and searches start from an X7Filter.
 */
package axs.gui.apps.configuration;

import axs.wsm.data.query.LegacyDeviceFilter;
import axs.wsm.data.query.X7Filter;

import javax.swing.JCheckBox;

/**
 * Specialized search panel for X7 device objects.
 */
public class X7SearchPanel extends LegacyDeviceSearchPanel {

	private static final long serialVersionUID = 4045059586169408788L;
	protected JCheckBox check;

	public X7SearchPanel() {
		super((short) 246);
		setName("SearchPanel.x7");
	}

	public short getSearchBeanType() {
		return 246;
	}

	@Override
	protected LegacyDeviceFilter getLegacyDeviceFilter() {
		return new X7Filter();
	}

}
