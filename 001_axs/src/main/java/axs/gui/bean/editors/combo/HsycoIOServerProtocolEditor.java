/*
 * Offers three server protocol choices with ids 0, 1 and 2, each labelled through a resource
 * lookup and read back by the inherited id-based combo handling.
 */
package axs.gui.bean.editors.combo;

import axs.gui.managers.ResourceManager;
import axs.gui.util.IdItem;

public class HsycoIOServerProtocolEditor extends IdItemComboEditor
{
	@Override
	protected Object[] getComboValues()
	{
		return new IdItem[]
		{
				new IdItem(0, ResourceManager.getString("IoxHsyco.protocol.galaxy")),
				new IdItem(1, ResourceManager.getString("IoxHsyco.protocol.notifier")),
				new IdItem(2, ResourceManager.getString("IoxHsyco.protocol.aritech"))
		};
	}

}
