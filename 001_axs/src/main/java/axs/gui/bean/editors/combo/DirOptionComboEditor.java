/*
 * Fixed three-option combo, ids 0 to 2 for normal, none and labels, 250 pixels wide; each call
 * builds a new array with labels resolved again.
 */
package axs.gui.bean.editors.combo;

import axs.gui.managers.ResourceManager;
import axs.gui.util.IdItem;

public class DirOptionComboEditor extends IdItemComboEditor
{


	protected Object[] getComboValues()
	{
		Object []values =
		{
			new IdItem(0, ResourceManager.getString("LegacyDevice.dirOption.normal")),
			new IdItem(1, ResourceManager.getString("LegacyDevice.dirOption.none")),
			new IdItem(2, ResourceManager.getString("LegacyDevice.dirOption.labels")),
		};

		return values;
	}
	protected int getPreferredWidth() {
		return 250;
	}
}
