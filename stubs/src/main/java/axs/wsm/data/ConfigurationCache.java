// Stand-in for axs.wsm.data.ConfigurationCache of the maker's library, outside this project: the client's cache of the configuration beans, kept in step with the server's change events.
package axs.wsm.data;

import java.lang.reflect.InvocationTargetException;
import java.rmi.RemoteException;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

import axs.client.event.ObjectChangeEvent;
import axs.client.event.ObjectChangeListener;
import axs.object.beans.BeanConstants;
import axs.wsm.beans.ConfigurationBean;
import axs.wsm.descriptor.ConfigurationDescriptor;

public class ConfigurationCache implements ObjectChangeListener {

	public interface Backend {

		ConfigurationBean read(String name) throws RemoteException;

		Collection<ConfigurationDescriptor> readAll() throws RemoteException;

		void register(ConfigurationCache cc);

		void unregister(ConfigurationCache cc);
	}

	public interface Configurable {

		void load(ConfigurationBean bean);
	}

	private final Backend backend;
	private final Map<String, ConfigurationBean> beans = new HashMap<String, ConfigurationBean>();
	private Map<String, ConfigurationDescriptor> known;

	public ConfigurationCache(Backend backend) {
		this.backend = backend;
	}

	public void register() {
		backend.register(this);
	}

	public void unregister() {
		backend.unregister(this);
	}

	public synchronized void invalidate() {
		beans.clear();
		known = null;
	}

	public synchronized ConfigurationBean getConfigurationBean(String name) throws RemoteException {
		if (known == null) {
			known = new HashMap<String, ConfigurationDescriptor>();
			for (ConfigurationDescriptor descriptor : backend.readAll())
				known.put(descriptor.getTag() != null ? descriptor.getTag() : descriptor.getName(), descriptor);
		}
		if (!known.containsKey(name))
			return null;
		ConfigurationBean bean = beans.get(name);
		if (bean == null) {
			bean = backend.read(name);
			beans.put(name, bean);
		}
		return bean;
	}

	public <S> S getConfiguration(String name, S defaultSettings) throws RemoteException {
		ConfigurationBean bean = getConfigurationBean(name);
		if (bean == null)
			return defaultSettings;
		if (defaultSettings instanceof Configurable) {
			((Configurable) defaultSettings).load(bean);
			return defaultSettings;
		}
		try {
			defaultSettings.getClass().getMethod("load", ConfigurationBean.class).invoke(defaultSettings, bean);
		} catch (InvocationTargetException e) {
			throw new DataException(e.getCause() != null ? e.getCause().toString() : e.toString(), e);
		} catch (ReflectiveOperationException e) {
			throw new DataException(DataException.INVALID_PARAMETERS);
		}
		return defaultSettings;
	}

	@Override
	public void objectChanged(ObjectChangeEvent event) {
		if (event.getBeanType() == BeanConstants.CONFIGURATION)
			invalidate();
	}
}
