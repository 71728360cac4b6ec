/*
 * Search panel for AxDoor multigate terminals, running the legacy-device search for bean type 241,
 * which the constructor and getSearchBeanType must both keep.
 */
package axs.gui.apps.configuration;

import axs.wsm.data.query.AxDoorMultigateFilter;
import axs.wsm.data.query.LegacyDeviceFilter;

import javax.swing.JCheckBox;

public class TerminalAxDoorMultigateSearchPanel extends LegacyDeviceSearchPanel {
	private static final long serialVersionUID = -7074040349853574657L;
	
	protected JCheckBox check;

	public TerminalAxDoorMultigateSearchPanel()
	{
		super((short) 241);
		setName("SearchPanel.terminalAxDoorMultigate");
	}

	public short getSearchBeanType()
	{
		return 241;
	}

    @Override
    protected LegacyDeviceFilter getLegacyDeviceFilter() {
        return new AxDoorMultigateFilter();
    }
}
