/*
 * Offers the key removed mode choices number (id 0) and name (id 1), building a new labelled array
 * on each call.
 */
package axs.gui.bean.editors.combo;

import axs.gui.managers.ResourceManager;
import axs.gui.util.IdItem;

public class KeyRemovedComboEditor extends IdItemComboEditor
{
	protected Object[] getComboValues()
	{
		return new IdItem[] {new IdItem(0, ResourceManager.getString("KeyWatcherDevice.keyRemovedMode.number")),
				new IdItem(1, ResourceManager.getString("KeyWatcherDevice.keyRemovedMode.name"))};
	}
}
