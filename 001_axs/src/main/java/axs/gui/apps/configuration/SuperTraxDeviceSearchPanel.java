/*
 * Search panel for SuperTrax devices: the inherited legacy-device search, set to bean type 111 in
 * both the constructor and getSearchBeanType.
 */
package axs.gui.apps.configuration;

import javax.swing.JCheckBox;

public class SuperTraxDeviceSearchPanel extends LegacyDeviceSearchPanel
{
    private static final long serialVersionUID = 556769080942748909L;
	protected JCheckBox check;

	public SuperTraxDeviceSearchPanel()
	{
	    super((short) 111);
	    setName("SearchPanel.superTrax");
	}

	public short getSearchBeanType()
	{
	    return 111;
	}
}
