package axs.gui.bean.editors.text;

import axs.gui.bean.editors.combo.IdItemComboEditor;
import axs.gui.managers.ResourceManager;
import axs.gui.util.IdItem;

/** The editor for the protocol used in the HR Real Time Portal Service. <br>
 * <ul>
 * <li>0: Http</li>
 * <li>1: Https</li>
 * </ul>
 */
public class HrPortalProtocolEditor extends IdItemComboEditor
{
	@Override
	protected Object[] getComboValues()
	{
		return new Object[]
		{
				new IdItem(0, ResourceManager.getString("HrPortal.protocolHttp")),
				new IdItem(1, ResourceManager.getString("HrPortal.protocolHttps")),
		};
	}
	
    @Override
    protected int getPreferredWidth()
    {
        return 60;
    }
}
