/*
 * Supplies the key watcher group release type choices, id 0 for all and id 1 for next, each with a
 * localized label, building a new array on every call.
 */
package axs.gui.bean.editors.combo;

import axs.gui.managers.ResourceManager;
import axs.gui.util.IdItem;

public class GroupReleaseTypeComboEditor extends IdItemComboEditor
{
	protected Object[] getComboValues()
	{
		return new IdItem[] {new IdItem(0, ResourceManager.getString("KeyWatcherDevice.groupReleaseType.all")),
				new IdItem(1, ResourceManager.getString("KeyWatcherDevice.groupReleaseType.next"))};
	}
}
