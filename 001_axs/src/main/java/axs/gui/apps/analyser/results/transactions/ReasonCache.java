/*
 * Maps transaction reason codes to their names, loaded from the server by refresh and read by
 * getName, which TransactionTableDescriptor uses for its reasonCode column. Both methods
 * synchronize on the cache, and getName loads the map on its first call, so callers need not call
 * refresh first.
 */
package axs.gui.apps.analyser.results.transactions;

import axs.gui.managers.ServiceManager;
import axs.gui.util.GuiLogger;
import axs.util.StringUtils;
import axs.wsm.beans.ExtReasonBean;
import axs.xatlas.types.TransactionReasonCode;

import java.rmi.RemoteException;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * The names of the transaction reason codes
 */
public class ReasonCache {

	private Map names;

	/**
	 * Reads the reasons again
	 */
	public synchronized void refresh() {
		// A new map replaces the old one, so after a RemoteException the cache keeps whatever was
		// read before the failure, and getName does not reload it until refresh is called again.
		names = new HashMap();
		try {
			Collection c = ServiceManager.instance().readBean((short) 9, null);
			if (c != null) {
				for (Iterator it = c.iterator(); it.hasNext();) {
					Object o = it.next();
					// Items that are not ExtReasonBean are skipped; a code read twice keeps the
					// name read last.
					if (o instanceof ExtReasonBean) {
						ExtReasonBean reason = (ExtReasonBean) o;
						names.put(new Integer(reason.getCode()), reason.getName());
					}
				}
			}
		} catch (RemoteException e) {
			GuiLogger.printEx(e);
		}
	}

	/**
	 * @return the name of the reason code, the code if it has no name
	 */
	public synchronized String getName(Object code) {
		if (code == null)
			return "";
		// Lazy first load: names is null only before any refresh.
		if (names == null)
			refresh();
		int value;
		// A TransactionReasonCode gives its reason code and any Number its int value, so a Long 12
		// is looked up as Integer 12; any other object is shown as its own text.
		if (code instanceof TransactionReasonCode) {
			value = ((TransactionReasonCode) code).getReasonCode();
		} else if (code instanceof Number) {
			value = ((Number) code).intValue();
		} else {
			return String.valueOf(code);
		}
		String name = (String) names.get(new Integer(value));
		// With no name, or one that isEmptyString rejects, the number itself is shown, for example
		// code 7 shows as "7".
		return StringUtils.isEmptyString(name) ? String.valueOf(value) : name;
	}
}
