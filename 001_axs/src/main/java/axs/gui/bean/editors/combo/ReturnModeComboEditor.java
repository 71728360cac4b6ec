/*
 * Offers two return modes as combo choices: id 0 for automatic and id 1 for manual, each labelled
 * from resources.
 */
package axs.gui.bean.editors.combo;

import axs.gui.managers.ResourceManager;
import axs.gui.util.IdItem;

public class ReturnModeComboEditor extends IdItemComboEditor {

	@Override
	protected Object[] getComboValues() {
		return new IdItem[] {
			new IdItem(0, ResourceManager.getString("KeyWatcherDevice.returnMode.auto")),
			new IdItem(1, ResourceManager.getString("KeyWatcherDevice.returnMode.manual"))  };

	}

}
