/*
 * Offers four backlight modes with ids 0 to 3, labelled on, off, battery and forced from FD
 * resource strings, at a preferred width of 250.
 */
package axs.gui.bean.editors.combo;

import axs.gui.managers.ResourceManager;
import axs.gui.util.IdItem;

/**
 * Combo editor per la backLightInfo del lettore 
 */
public class ReaderBackLightComboEditor extends IdItemComboEditor 
{	
	protected Object []getComboValues()
	{
		// Builds a new array on each call, so the resource strings are looked up again every time.
		return new IdItem[]{ new IdItem(0, ResourceManager.getString("FD.backLight.on")),
							 new IdItem(1, ResourceManager.getString("FD.backLight.off")),
							 new IdItem(2, ResourceManager.getString("FD.backLight.battery")),
							 new IdItem(3, ResourceManager.getString("FD.backLight.forced"))};
	}

	protected int getPreferredWidth()
	{
		return 250;
	}
	
}
