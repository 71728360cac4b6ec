/*
 * Terminal address editor with a lower bound of 0 and an upper bound taken from the type of the
 * parent gate. Changing the address also drives the "rs485Address" editor: an address of 0 hides
 * it, while any other value shows it and marks it changed.
 */
package axs.gui.bean.editors.spinner;

import axs.gui.managers.ServiceManager;
import axs.gui.swing.AxsSpinner;
import axs.gui.util.GuiLogger;
import axs.object.beans.XioTerminalBean;
import axs.object.status.StatusUtils;
import axs.wsm.beans.ExtCoreBean;
import axs.wsm.beans.ExtXioTerminalBean;
import axs.wsm.descriptor.BaseDescriptor;

import java.rmi.RemoteException;

import javax.swing.event.ChangeEvent;

public class XioTerminalAddressSpinner extends SpinnerEditor
{
	//TODO unirlo con il rs485 address
	public int getMinValue(){ return 0; }
	public int getMaxValue()
	{
		try 
		{
			ExtCoreBean bean = (ExtCoreBean)getBean();
			if(bean instanceof ExtXioTerminalBean) 
			{
				ExtXioTerminalBean teBean = (ExtXioTerminalBean)bean;
				// Looks up the parent gate's descriptor (bean type 215) to get its type, then asks
				// XioTerminalBean for the maximum address for that type. If the bean is of another
				// class or the lookup throws RemoteException, 16 is used.
				BaseDescriptor gateDs = (BaseDescriptor)ServiceManager.instance().getParentDescriptor((short)215, teBean.getParentId());
				short gateType = gateDs.getType();
				byte max = (byte)XioTerminalBean.getMaxAddress(gateType);
				GuiLogger.debug(XioTerminalAddressSpinner.class, "max address[" + StatusUtils.getType(gateType) + "]: " + max);
				return max; 
			}
			else GuiLogger.error(XioTerminalAddressSpinner.class,"not an ExtXioTerminalBean: " + bean);
		}
		catch(RemoteException rex) {GuiLogger.printEx(rex);}
		return 16;
	}
	
	public void stateChanged(ChangeEvent e)
	{
		super.stateChanged(e);
		if(e.getSource() instanceof AxsSpinner) {
			int spinValue = Integer.parseInt(((AxsSpinner)(e.getSource())).getValue().toString());
			if (spinValue == 0) {
				getViewer().getEditor("rs485Address").setVisible(false);
			} else {
				getViewer().getEditor("rs485Address").setVisible(true);
				getViewer().getEditor("rs485Address").setPropertyChanged(true);
			}
			
		}
	}
}
