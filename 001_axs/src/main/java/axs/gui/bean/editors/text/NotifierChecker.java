package axs.gui.bean.editors.text;

import axs.wsm.beans.ExtCoreBean;

/**
 * Tells the objects of an IO server (Jace or Hsyco) that speaks the Notifier protocol (protocol 1).
 */
final class NotifierChecker
{
	static final byte PROTOCOL_NOTIFIER = 1;

	private NotifierChecker()
	{
	}

	static boolean isNotifierObject(ExtCoreBean bean)
	{
		return GalaxyChecker.hasProtocol(bean, PROTOCOL_NOTIFIER);
	}
}
