/*
 * Combo editor for picking a profile: it gives the base combo bean type 15 and a 300-pixel width,
 * sorts its items, and forces read-only when the edited bean has type 18 and is an administrator.
 */
package axs.gui.bean.editors.combo;

import axs.gui.util.GuiUtils;
import axs.wsm.beans.ExtCoreBean;
import axs.wsm.beans.OperatorBean;

import java.rmi.RemoteException;

/**
 * La combo dedicata alla scelta del profilo
 */
public class ProfileComboEditor extends WithDescriptionOrderBeanComboEditor 
{
	protected short getComboBeanType()
	{
		return 15;
	}
	
	public void setReadOnly( boolean readOnly)
	{
		// Il profilo di un operatore amministratore non e' modificabile
		ExtCoreBean bean = getBean();
		// The cast runs only after the type test, so other bean types keep the caller's flag;
		// getBean() must not be null here.
		if (bean.getType() == 18 && ((OperatorBean)bean).isAdministrator()) 
			readOnly = true;
		super.setReadOnly( readOnly );	
	}
	
	protected int getPreferredWidth()
	{
		return 300;
	}
	
	protected Object []getDescriptors() throws RemoteException {
		// isDescriptionOrdered() picks the sort that includes descriptions; otherwise the same
		// collection is sorted plainly.
		return isDescriptionOrdered() ? GuiUtils.toSortedArrayWithDesc( getCollection() ) : GuiUtils.toSortedArray( getCollection() );
	}

}
