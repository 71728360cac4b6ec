/*
 * Three APB modality choices with consecutive ids 0 to 2, labelled through the LegacyDevice
 * resource keys, in a combo 250 pixels wide.
 */
package axs.gui.bean.editors.combo;

import axs.gui.managers.ResourceManager;
import axs.gui.util.IdItem;

public class ApbModalityComboEditor extends IdItemComboEditor {
	
	protected Object[] getComboValues() {
		return new Object[] {
				new IdItem(0, ResourceManager.getString("LegacyDevice.apbNoZoneControl")),
				new IdItem(1, ResourceManager.getString("LegacyDevice.apbArrivalControl")),
				new IdItem(2, ResourceManager.getString("LegacyDevice.apbLeavingControl"))
		};
	}
	
	protected int getPreferredWidth() {
		return 250;
	}
		
}
