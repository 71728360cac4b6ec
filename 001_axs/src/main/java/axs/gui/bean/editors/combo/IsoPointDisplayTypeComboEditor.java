/*
 * Offers two display type choices, ids 0 and 1, held in a static array shared by all instances and
 * labelled once when the class loads.
 */
package axs.gui.bean.editors.combo;

import axs.gui.managers.ResourceManager;
import axs.gui.util.IdItem;

public class IsoPointDisplayTypeComboEditor extends IdItemComboEditor
{
	private static Object[] values = new Object[] {
		new IdItem(0, ResourceManager.getString("FD.IsoPoint")),
		new IdItem(1, ResourceManager.getString("FD.Dor30"))
	};
	
	protected Object[] getComboValues()
	{
		return values;
	}
}
