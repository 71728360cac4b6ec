/*
 * Offers three reader-slot choices, primary, secondary and external, with ids 1 to 3 and labels
 * from LegacyDevice resource strings, at width 250.
 */
package axs.gui.bean.editors.combo;

import axs.gui.managers.ResourceManager;
import axs.gui.util.IdItem;

/**
 * Seleziona il tipo di reader Primary | Secondary | External (LegacyDevice)
 */
public class ReaderIndexComboEditor extends IdItemComboEditor
{	
	protected Object []getComboValues()
	{
		return new Object[]{ new IdItem(1, ResourceManager.getString("LegacyDevice.readerSettings.primary")),
							 new IdItem(2, ResourceManager.getString("LegacyDevice.readerSettings.secondary")),
							 new IdItem(3, ResourceManager.getString("LegacyDevice.readerSettings.external"))};
	}

	protected int getPreferredWidth()
	{
		return 250;
	}
	
}
