/*
 * Company combo, 300 pixels wide, for bean type 11, with a leading "none" entry, in description
 * order when the base class asks for it.
 */
package axs.gui.bean.editors.combo;

import axs.gui.util.GuiUtils;

import java.rmi.RemoteException;

public class CompanyComboEditor extends WithDescriptionOrderBeanComboEditor
{
	protected short	getComboBeanType()
	{
		return 11;
	}
	
	protected int getPreferredWidth() {
		return 300;
	}

	protected Object[]	getDescriptors() throws RemoteException
	{
		if(isDescriptionOrdered())
			return GuiUtils.toArrayNoneWithDesc(getCollection());
		else
			return GuiUtils.toArrayWithNone(getCollection());
	}
}
