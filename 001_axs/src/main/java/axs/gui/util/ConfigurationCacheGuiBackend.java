/*
 * Supplies a configuration cache with its data by querying the server through the GUI's
 * ServiceManager singleton. read fetches one configuration bean by name, readAll fetches the
 * descriptor list, and register/unregister hand the cache itself to ServiceManager. Both queries
 * use query type 80 and set the net device id to -1.
 */
package axs.gui.util;

import axs.gui.managers.ServiceManager;
import axs.wsm.beans.ConfigurationBean;
import axs.wsm.data.ConfigurationCache;
import axs.wsm.data.DataException;
import axs.wsm.data.query.ConfigurationFilter;
import axs.wsm.descriptor.ConfigurationDescriptor;

import java.rmi.RemoteException;
import java.util.Collection;
import java.util.Collections;

public class ConfigurationCacheGuiBackend implements ConfigurationCache.Backend {

	@Override public ConfigurationBean read(final String name) throws RemoteException {
		GuiLogger.info(ServiceManager.class, "load settings for " + name);
		final ConfigurationFilter cf = new ConfigurationFilter();
		cf.setName(name);
		cf.setNetDeviceId(-1);
		final Collection c = ServiceManager.instance().readBean((short) 80, cf);
		// When several beans match, only the first is returned; a null or empty result throws
		// DataException with code 5 rather than returning null.
		if (c != null && c.size() > 0) { return (ConfigurationBean) c.iterator().next(); }
		throw new DataException(5);
	}

	@SuppressWarnings("unchecked") @Override
	public Collection<ConfigurationDescriptor> readAll() throws RemoteException {
		GuiLogger.info(ServiceManager.class, "load all settings");
		final ConfigurationFilter f = new ConfigurationFilter();
		f.setNetDeviceId(-1);
		final Collection<ConfigurationDescriptor> c = ServiceManager.instance().readDescriptor((short) 80, f);
		// A null answer becomes an empty list, so callers can iterate without a null check.
		return c != null ? c : Collections.<ConfigurationDescriptor>emptyList();
	}

	@Override public void register(final ConfigurationCache cc) {
		ServiceManager.instance().register(cc);
	}

	@Override public void unregister(final ConfigurationCache cc) {
		ServiceManager.instance().unregister(cc);
	}
}
