/*
 * Search panel for SuperMax devices: the inherited legacy-device search, set to bean type 93 in
 * both the constructor and getSearchBeanType.
 */
package axs.gui.apps.configuration;

import javax.swing.JCheckBox;

public class SuperMaxDeviceSearchPanel extends LegacyDeviceSearchPanel
{
    private static final long serialVersionUID = 556769080942748909L;
    protected JCheckBox check;

    public SuperMaxDeviceSearchPanel()
    {
        super((short) 93);
	    setName("SearchPanel.superMax");
	}

    public short getSearchBeanType()
    {
	    return 93;
	}
}
