/*
 * Search panel for SuperGlass4 multigate devices, running the legacy-device search for bean type
 * 245, which the constructor and getSearchBeanType must both keep.
 */
package axs.gui.apps.configuration;

import axs.wsm.data.query.LegacyDeviceFilter;
import axs.wsm.data.query.SuperGlass4MultigateFilter;

import javax.swing.JCheckBox;

public class SuperGlass4MultigateSearchPanel extends LegacyDeviceSearchPanel {
	private static final long serialVersionUID = 7968785129479619466L;
	
	protected JCheckBox check;

	public SuperGlass4MultigateSearchPanel()
	{
		super((short) 245);
		setName("SearchPanel.superGlass4Multigate");
	}

	public short getSearchBeanType()
	{
		return 245;
	}

    @Override
    protected LegacyDeviceFilter getLegacyDeviceFilter() {
        return new  SuperGlass4MultigateFilter();
    }
}
