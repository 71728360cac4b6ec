/*
 * Search panel for SuperGlass4 devices: the inherited legacy-device search, set to bean type 187
 * in both the constructor and getSearchBeanType.
 */
package axs.gui.apps.configuration;

import javax.swing.JCheckBox;

public class SuperGlass4SearchPanel extends LegacyDeviceSearchPanel
{
	private static final long serialVersionUID = 7968785129479619466L;
	
	protected JCheckBox check;

	public SuperGlass4SearchPanel()
	{
		super((short) 187);
		setName("SearchPanel.superGlass4");
	}

	public short getSearchBeanType()
	{
		return 187;
	}
}
