/*
 * Station combo for cards, with a leading "any" entry and a width of 250 pixels, that stays
 * read-only whenever the edited card is assigned.
 */
package axs.gui.bean.editors.combo;

import axs.gui.util.GuiUtils;
import axs.wsm.beans.CardBean;

import java.rmi.RemoteException;

public class CardStationComboEditor extends BeanComboEditor
{
	protected Object[]	getDescriptors() throws RemoteException
	{
		return GuiUtils.toArrayWithAny(getCollection());
	}

	protected short	getComboBeanType()
	{
		return 19;
	}

	public void	setReadOnly(boolean readOnly)
	{
		// An assigned card overrides the requested state, so callers cannot unlock it.
		if(((CardBean)getBean()).isAssigned())
			readOnly = true;

		super.setReadOnly(readOnly);
	}

	protected int getPreferredWidth() {
		return 250;
	}
}
