package axs.gui.apps.analyser.results.transactions;

import axs.gui.managers.ServiceManager;
import axs.gui.util.GuiLogger;
import axs.wsm.descriptor.CardFormatDescriptor;

import java.rmi.RemoteException;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * The card formats, by card format id, shown with the transactions
 */
public class CardFormatCache {

	private final Map formats = new HashMap();

	/**
	 * Reads the card formats again
	 */
	public synchronized void refresh() {
		formats.clear();
		try {
			Collection c = ServiceManager.instance().readDescriptor((short) 14);
			if (c != null) {
				for (Iterator it = c.iterator(); it.hasNext();) {
					Object o = it.next();
					if (o instanceof CardFormatDescriptor) {
						CardFormatDescriptor cfd = (CardFormatDescriptor) o;
						formats.put(new Integer(cfd.getCardFormatId()), cfd);
					}
				}
			}
		} catch (RemoteException e) {
			GuiLogger.printEx(e);
		}
	}

	public synchronized CardFormatDescriptor get(int cardFormatId) {
		return (CardFormatDescriptor) formats.get(new Integer(cardFormatId));
	}

	/**
	 * @return the name of the card format, its id if it is unknown
	 */
	public String getName(Object cardFormatId) {
		if (cardFormatId == null)
			return "";
		if (cardFormatId instanceof Number) {
			CardFormatDescriptor cfd = get(((Number) cardFormatId).intValue());
			if (cfd != null && cfd.getName() != null)
				return cfd.getName();
		}
		return String.valueOf(cardFormatId);
	}
}
