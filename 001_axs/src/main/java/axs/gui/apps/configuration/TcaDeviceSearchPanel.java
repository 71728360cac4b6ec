/*
 * Search panel for TCA devices: the inherited legacy-device search, set to bean type 67 in both
 * the constructor and getSearchBeanType.
 */
package axs.gui.apps.configuration;

import javax.swing.JCheckBox;

public class TcaDeviceSearchPanel extends LegacyDeviceSearchPanel
{
    private static final long serialVersionUID = 556769080942748909L;

    protected JCheckBox check;

    public TcaDeviceSearchPanel()
    {
	    super((short) 67);
	    setName("SearchPanel.tcaDevice");
	}

    public short getSearchBeanType()
    {
	    return 67;
	}
}
