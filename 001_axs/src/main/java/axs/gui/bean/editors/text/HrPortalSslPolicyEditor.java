package axs.gui.bean.editors.text;

import axs.gui.bean.editors.combo.IdItemComboEditor;
import axs.gui.managers.ResourceManager;
import axs.gui.util.IdItem;

/** The editor for the SSL certificate policy to use in the HR Real Time Portal Service. <br>
 * <ul>
 * <li>0: Do not use</li>
 * <li>1: Use it</li>
 * </ul>
 * 
 */
public class HrPortalSslPolicyEditor extends IdItemComboEditor
{
	@Override
	protected Object[] getComboValues()
	{
		return new Object[]
		{
				new IdItem(0, ResourceManager.getString("HrPortal.sslPolicyCert.NotUse")),
				new IdItem(1, ResourceManager.getString("HrPortal.sslPolicyCert.UseIt")),
		};
	}
	
    @Override
    protected int getPreferredWidth()
    {
        return 160;
    }
}
