/*
 * Four APB control choices with ids 0, 16, 32 and 48 rather than consecutive numbers, shown in a
 * combo 250 pixels wide.
 */
package axs.gui.bean.editors.combo;

import axs.gui.managers.ResourceManager;
import axs.gui.util.IdItem;

public class ApbControlComboEditor extends IdItemComboEditor {
	
	protected Object[] getComboValues() {
		return new Object[] {
				new IdItem(0, ResourceManager.getString("Terminal.apbDisable")),
				new IdItem(16, ResourceManager.getString("Terminal.apbOnStartingZone")),
				new IdItem(32, ResourceManager.getString("Terminal.apbOnEndingZone")),
				new IdItem(48, ResourceManager.getString("Terminal.apbOnBothZones")),
		};
	}
	
	protected int getPreferredWidth() {
		return 250;
	}
		
}
