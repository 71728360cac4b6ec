/*
 * Offers a fixed two-choice combo with ids 0 and 1 and localized labels, built once in a static
 * array shared by every instance.
 */
package axs.gui.bean.editors.combo;

import axs.gui.managers.ResourceManager;
import axs.gui.util.IdItem;

public class FdX1DisplayTypeComboEditor extends IdItemComboEditor {
	
	private static Object[] values = new Object[] {
								new IdItem(0, 
								ResourceManager.getString("FD.display.type.ac")),
								new IdItem(1, 
								ResourceManager.getString("FD.display.type.ta")),
							};
	
	@Override
	protected Object[] getComboValues() {
		return values;
	}
	
	

}
