/*
 * Legacy device settings editor whose link choice is limited to a single ethernet item with id 0,
 * and whose base part is hidden.
 */
package axs.gui.bean.editors.button;

import axs.gui.managers.ResourceManager;
import axs.gui.util.IdItem;

public class IsoTechDeviceSettingsEditor extends LegacyDeviceSettingsEditor {

	public IsoTechDeviceSettingsEditor() {
		super(false, 0, 
				new IdItem[] {
					new IdItem(0, ResourceManager.getString("LegacyDevice.linkSettings.ethernet"))
				});
		
		setBaseVisible(false);
	}
			
}
