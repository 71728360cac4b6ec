/*
 * Builds one item for each entry of IsoClassDeviceBean.MODELS, taking the id from the entry's
 * model code and the label key from its name.
 */
package axs.gui.bean.editors.combo;

import axs.gui.managers.ResourceManager;
import axs.gui.util.IdItem;
import axs.object.beans.IsoClassDeviceBean;

public class IsoClassModelComboEditor extends IdItemComboEditor
{
	@Override
	protected final Object[] getComboValues()
	{
		final IsoClassDeviceBean.ModelName[] models = IsoClassDeviceBean.MODELS;
		final IdItem[] items = new IdItem[models.length];
		for (int i = 0; i < items.length; i++)
		{
			final String msg = ResourceManager.getString("IsoClassDevice.model." + models[i].name);
			// Ids come from the model field, not the array position, so they can differ from the
			// index.
			items[i] = new IdItem(models[i].model, msg);
		}
		return items;
	}
}
