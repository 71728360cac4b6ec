/*
 * Gate number editor bounded to 1..8 that rejects a gate number already used by another enabled
 * gate under the same parent.
 */
package axs.gui.bean.editors.spinner;

import axs.gui.managers.ServiceManager;
import axs.gui.util.GuiLogger;
import axs.gui.util.exceptions.FormException;
import axs.wsm.beans.ExtXioGateBean;
import axs.wsm.data.query.ParentObjectFilter;

import java.rmi.RemoteException;
import java.util.Collection;

public class XioGateNumberSpinnerEditor extends SpinnerEditor
{

	public int getMinValue()
	{
		return 1;
	}

	public int getMaxValue()
	{
		try {
			((ExtXioGateBean)getBean()).getXioId();
		}
		catch (RemoteException e) {GuiLogger.printEx(e); }
		return 8;
	}
	
	public boolean checkValidity() throws FormException 
	{
		try 
		{
			// A disabled gate is always valid, so no lookup is done.
			if(!((Boolean)getEditor("enabled").getValue()).booleanValue()) return true;
			ParentObjectFilter filter = new ParentObjectFilter();
			filter.setParentId(((ExtXioGateBean)getBean()).getParentId());
			filter.setBeanType((short)215);
			// Reads every bean of type 215 under this gate's parent. It throws a FormException
			// when one other than this bean is enabled with the same gate number; a
			// RemoteException is logged and the value passes.
			Collection beans = ServiceManager.instance().readBean((short)215, filter);
			byte gateNumber = ((Byte)getValue()).byteValue();
			for (ExtXioGateBean bean : (Collection<ExtXioGateBean>)(Object)beans) 
			{
				if(getBeanId() != bean.getId() && bean.isEnabled() && bean.getGateNumber() == gateNumber) {
					throw new FormException("FormException.xioGateAddressAlreadyUsed");
				}
			}
		}
		catch (RemoteException e) {GuiLogger.printEx(e); }
		return true;
	}
}
