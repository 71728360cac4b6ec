/*
 * Lists each model name from IsoTechDeviceBean.MODELS with a localized label looked up from that
 * name.
 */
package axs.gui.bean.editors.combo;

import axs.gui.managers.ResourceManager;
import axs.gui.util.IdItem;
import axs.object.beans.IsoTechDeviceBean;

public class IsoTechModelComboEditor extends IdItemComboEditor
{
	@Override
	protected final Object[] getComboValues()
	{
		final String[] models = IsoTechDeviceBean.MODELS;
		final IdItem[] items = new IdItem[models.length];
		for (int i = 0; i < items.length; i++)
		{
			final String msg = ResourceManager.getString("IsoTechDevice.model." + models[i]);
			// The id is the array index, so reordering MODELS changes which stored id each model
			// maps to.
			items[i] = new IdItem(i, msg);
		}
		return items;
	}
}
