// Stand-in for axs.wsm.data.ConfigurationSource of the maker's library, outside this project: where configuration beans are read from.
package axs.wsm.data;

import java.rmi.RemoteException;

import axs.wsm.beans.ConfigurationBean;

public abstract class ConfigurationSource {

	public abstract ConfigurationBean read(String name) throws RemoteException;

	public static ConfigurationSource fromCache(final ConfigurationCache cache) {
		return new ConfigurationSource() {
			@Override
			public ConfigurationBean read(String name) throws RemoteException {
				return cache.getConfigurationBean(name);
			}
		};
	}
}
