/*
 * Offers two display type choices, ids 0 and 1, in a static array shared by all instances and
 * labelled once when the class loads.
 */
package axs.gui.bean.editors.combo;

import axs.gui.managers.ResourceManager;
import axs.gui.util.IdItem;

public class KReaderDisplayTypeComboEditor extends IdItemComboEditor
{
	private static Object[] values = new Object[] {
		new IdItem(0, ResourceManager.getString("FD.display.type.ac")),
		new IdItem(1, ResourceManager.getString("FD.display.type.ta"))
	};
	
	protected Object[] getComboValues()
	{
		return values;
	}
}
