/*
 * Decides whether an object sits on an IO server that speaks a given protocol. The net device id
 * found by S81Checker is looked up first as a Jace and then as a Hsyco IO server, and
 * NotifierChecker reuses hasProtocol with protocol 1.
 */
package axs.gui.bean.editors.text;

import axs.gui.managers.ServiceManager;
import axs.wsm.beans.ExtCoreBean;
import axs.wsm.beans.ExtHsycoIOServerBean;
import axs.wsm.beans.ExtJaceBean;

/**
 * Tells the objects of an IO server (Jace or Hsyco) that speaks the Galaxy protocol (protocol 0).
 */
public final class GalaxyChecker
{
	static final byte PROTOCOL_GALAXY = 0;

	private GalaxyChecker()
	{
	}

	public static boolean isGalaxyObject(ExtCoreBean bean)
	{
		return hasProtocol(bean, PROTOCOL_GALAXY);
	}

	static boolean hasProtocol(ExtCoreBean bean, byte protocol)
	{
		int netDeviceId = S81Checker.getNetDeviceId(bean);
		if (netDeviceId == 0)
		{
			return false;
		}
		ExtJaceBean jace = ServiceManager.instance().getJaceBean(netDeviceId);
		// A Jace with this id decides alone; the Hsyco lookup runs only when no Jace matches.
		if (jace != null)
		{
			return jace.getProtocol() == protocol;
		}
		ExtHsycoIOServerBean hsyco = ServiceManager.instance().getHsycoIOServerBean(netDeviceId);
		return hsyco != null && hsyco.getProtocol() == protocol;
	}
}
