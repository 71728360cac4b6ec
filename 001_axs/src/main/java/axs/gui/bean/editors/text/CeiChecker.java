package axs.gui.bean.editors.text;

import axs.gui.managers.ServiceManager;
import axs.wsm.beans.ExtCoreBean;

/**
 * Tells the objects of a CEI device, the interface of the Gemina Galaxy panels.
 */
public final class CeiChecker
{
	private CeiChecker()
	{
	}

	public static boolean isGeminaGalaxyObject(ExtCoreBean bean)
	{
		int netDeviceId = S81Checker.getNetDeviceId(bean);
		return netDeviceId != 0 && ServiceManager.instance().getCeiBean(netDeviceId) != null;
	}
}
