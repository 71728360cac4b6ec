/*
 * Combo editor listing file-archive descriptors of category TPL_CHECKOUT, read from the service
 * with type code 161 and wrapped by GuiUtils.toArrayWithNone.
 */
package axs.gui.bean.editors.composite;

import axs.gui.bean.editors.combo.BeanComboEditor;
import axs.gui.managers.ServiceManager;
import axs.gui.util.GuiLogger;
import axs.gui.util.GuiUtils;
import axs.util.FileArchiveCategory;
import axs.wsm.data.query.FileArchiveFilter;

import java.awt.Dimension;
import java.rmi.RemoteException;

public class ModelMailCheckOutEditor extends BeanComboEditor
{
	@Override
	public void build()
	{
		super.build();
		// Runs after super.build so that the combo exists, then fixes its size at 160 by 25
		// pixels.
		combo.setPreferredSize(new Dimension(160,25));
	}

	@Override
	protected Object[] getComboValues()
	{
		try
		{
			FileArchiveFilter filter = new FileArchiveFilter();
			filter.setFileCategory(FileArchiveCategory.TPL_CHECKOUT);
			return GuiUtils.toArrayWithNone(ServiceManager.instance().readDescriptor((short) 161, filter));
		}
		catch (RemoteException e)
		{
			// On RemoteException the error is logged and null is returned in place of the values.
			GuiLogger.printEx(e);
			return null;
		}
	}

	@Override
	protected short getComboBeanType()
	{
		// Same type code as the one passed to readDescriptor above.
		return 161;
	}

	@Override
	protected int getPreferredWidth()
	{
		return 300;
	}
}
