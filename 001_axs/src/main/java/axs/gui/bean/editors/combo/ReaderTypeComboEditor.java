package axs.gui.bean.editors.combo;

import axs.gui.managers.ResourceManager;
import axs.gui.util.IdItem;

/**
 * Combo editor per la tipologia di lettore supportato
 * Magnetic - Proximity - Optic 
 */
public class ReaderTypeComboEditor extends IdItemComboEditor
{	
	protected Object []getComboValues()
	{
		return new IdItem[]{ new IdItem(0, ResourceManager.getString("LegacyDevice.readerType.magnetic")),
							 new IdItem(2, ResourceManager.getString("LegacyDevice.readerType.optic")),
							 new IdItem(1, ResourceManager.getString("LegacyDevice.readerType.proximity"))};
	}
}
