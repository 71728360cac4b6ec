/*
 * Search panel for SuperMax Plus devices: the inherited legacy-device search, set to bean type 98
 * in both the constructor and getSearchBeanType.
 */
package axs.gui.apps.configuration;

import javax.swing.JCheckBox;

public class SuperMaxPlusDeviceSearchPanel extends LegacyDeviceSearchPanel
{
    private static final long serialVersionUID = 556769080942748909L;
    protected JCheckBox check;

    public SuperMaxPlusDeviceSearchPanel()
    {
        super((short) 98);
	    setName("SearchPanel.superMaxPlus");
	}

    public short getSearchBeanType()
    {
	    return 98;
	}
}
