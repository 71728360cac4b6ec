/*
 * Supplies StructureAttributeEditor with the structure configuration bean for the edited
 * SystemUserBean. It reads the user's own organizational structure through ServiceManager when one
 * is set, and otherwise takes the service's default one.
 */
package axs.gui.bean.editors.varied;

import axs.gui.managers.ServiceManager;
import axs.gui.util.GuiLogger;
import axs.wsm.beans.SystemUserBean;
import axs.wsm.beans.UserAttributeCfgBean;

import java.rmi.RemoteException;

public class OrgStructureAttributeEditor extends StructureAttributeEditor
{	
	public OrgStructureAttributeEditor()
	{
		super();
	}

	protected UserAttributeCfgBean getStructureBean()
	{
		try
		{
			SystemUserBean bean = (SystemUserBean)getBean();
			if (bean.getOrganizationalStructure() != null)
				return (UserAttributeCfgBean) ServiceManager.instance().readBean(bean.getOrganizationalStructure().getStructureId(), (short) 42);
			else
				return ServiceManager.instance().getDefaultOrganizationalStructure();
		}
		catch(RemoteException e)
		{
			// A RemoteException is only logged, and null is returned.
			GuiLogger.printEx(e);
		}
		
		return null;
	}
}
