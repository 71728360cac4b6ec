/*
 * Supplies a fixed list of three IdItem choices to IdItemComboEditor, each labeled from a resource
 * string. The ids are 1, 2 and 6, which are not consecutive.
 */
package axs.gui.bean.editors.combo;

import axs.gui.managers.ResourceManager;
import axs.gui.util.IdItem;

public class MechatronicsLockSwipeComboEditor extends IdItemComboEditor {

	private static final Object[] mechatronicsLockValues = {
		new IdItem(1, ResourceManager.getString("FD.entryOnly")),
		new IdItem(2, ResourceManager.getString("FD.exitOnly")), 
		new IdItem(6, ResourceManager.getString("FD.entryAndExit"))
	};

	@Override
	protected Object[] getComboValues() {
		return mechatronicsLockValues;
	}
}
