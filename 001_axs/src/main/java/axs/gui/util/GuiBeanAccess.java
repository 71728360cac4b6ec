/*
 * Implements BeanAccess for the GUI by forwarding each read, write and delete to the
 * ServiceManager singleton. Each call that can raise RemoteException turns it into a
 * DataException. Lookups of several ids skip ids that return null. In totem mode the station is
 * captured once at construction and returned in place of the ServiceManager's station.
 */
package axs.gui.util;

import axs.gui.managers.GuiManager;
import axs.gui.managers.ILocalizedResourceManager;
import axs.gui.managers.ResourceManager;
import axs.gui.managers.ServiceManager;
import axs.gui.totem.TotemManager;
import axs.wsm.beans.ExtCoreBean;
import axs.wsm.beans.OperatorBean;
import axs.wsm.beans.StationBean;
import axs.wsm.data.DataException;
import axs.wsm.data.query.Filter;
import axs.wsm.data.query.IdFilter;
import axs.wsm.descriptor.BaseDescriptor;
import axs.wsm.descriptor.ControllableDescriptor;

import com.google.common.base.Optional;
import com.google.common.collect.Lists;

import java.rmi.RemoteException;
import java.util.Collection;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

public class GuiBeanAccess implements BeanAccess {

	/**
	 * Set only in the constructor. It is present only when GuiManager.isTotem() was true at that
	 * moment, so a station replaced in the totem cache later is not picked up by getStation.
	 */
	private final Optional<StationBean> totemStation;

	public GuiBeanAccess() throws DataException {
		if (GuiManager.isTotem()) {
			totemStation = Optional.of(TotemManager.getCache().getStation());
		} else {
			totemStation = Optional.absent();
		}
	}

	@Override public BaseDescriptor readDescriptor(final int id, final short code) throws DataException {
		try {
			return ServiceManager.instance().getDescriptor(code, id);
		} catch (RemoteException e) {
			// Prefers a DataException carried inside the remote failure, so callers see the
			// server's own error. Otherwise it wraps the RemoteException with its message as the
			// cause. The other remote calls below repeat this conversion.
			final DataException de = DataException.extractDataException(e);
			throw de != null ? de : new DataException(e.getMessage(), e);
		}
	}

	@SuppressWarnings("unchecked")
	@Override public Collection readDescriptors(final short code) throws DataException {
		try {
			return ServiceManager.instance().readDescriptor(code);
		} catch (RemoteException e) {
			final DataException de = DataException.extractDataException(e);
			throw de != null ? de : new DataException(e.getMessage(), e);
		}
	}

	@SuppressWarnings("unchecked") @Override public Collection readDescriptors(final short code, final Filter filter) throws DataException {
		try {
			return ServiceManager.instance().readDescriptor(code, filter);
		} catch (RemoteException e) {
			final DataException de = DataException.extractDataException(e);
			throw de != null ? de : new DataException(e.getMessage(), e);
		}
	}

	@SuppressWarnings("unchecked")
	@Override public Collection readControllables(final int... ids) {
		// An empty ids array gives an empty list, and a null array fails here on ids.length.
		final List<ControllableDescriptor> res = Lists.newArrayListWithCapacity(ids.length);
		for (final int id: ids) {
			final ControllableDescriptor bd = ServiceManager.instance().getControllableDescriptor(id);
			// Ids with no descriptor are dropped silently, so ids {3, 7, 9} with nothing for 7
			// yield [3, 9] in id order. Unlike the other reads, this has no RemoteException
			// handling.
			if (bd != null) res.add(bd);
		}
		return res;
	}

	@SuppressWarnings("unchecked")
	@Override public Collection readDescriptors(final short code, final int... ids) throws DataException {
		// Cacheable codes are fetched one id at a time through getDescriptor, and null results are
		// skipped. A RemoteException on any id aborts the whole call and discards descriptors
		// already gathered.
		if (GuiBeanUtils.isCacheable(code)) {
			try {
				final List<BaseDescriptor> res = Lists.newArrayListWithCapacity(ids.length);
				for (final int id: ids) {
					final BaseDescriptor bd = ServiceManager.instance().getDescriptor(code, id);
					if (bd != null) res.add(bd);
				}
				return res;
			} catch (RemoteException e) {
				final DataException de = DataException.extractDataException(e);
				throw de != null ? de : new DataException(e.getMessage(), e);
			}
		} else {
			// Non-cacheable codes go to the server as one IdFilter query, reusing the filter
			// overload and its exception conversion.
			return readDescriptors(code, new IdFilter(ids));
		}
	}

	@Override public ExtCoreBean readBean(final int id, final short code) throws DataException {
		try {
			return ServiceManager.instance().readBean(id, code);
		} catch (RemoteException e) {
			final DataException de = DataException.extractDataException(e);
			throw de != null ? de : new DataException(e.getMessage(), e);
		}
	}

	@SuppressWarnings("unchecked")
	@Override public Collection readBeans(final short code, final Filter filter) throws DataException {
		try {
			return ServiceManager.instance().readBean(code, filter);
		} catch (RemoteException e) {
			final DataException de = DataException.extractDataException(e);
			throw de != null ? de : new DataException(e.getMessage(), e);
		}
	}

	@Override public BaseDescriptor writeBean(final ExtCoreBean bean) throws DataException {
		try {
			return ServiceManager.instance().writeBean(bean);
		} catch (RemoteException e) {
			final DataException de = DataException.extractDataException(e);
			throw de != null ? de : new DataException(e.getMessage(), e);
		}
	}

	@Override public boolean deleteBean(final int id, final short code) throws DataException {
		try {
			return ServiceManager.instance().deleteBean(id, code);
		} catch (RemoteException e) {
			final DataException de = DataException.extractDataException(e);
			throw de != null ? de : new DataException(e.getMessage(), e);
		}
	}

	@Override public ConfigurationSettings loadSettings(final String key, final ConfigurationSettings def) {
		// The default is passed straight through, and there is no exception translation here.
		return ServiceManager.instance().loadSettings(key, def);
	}

	@Override public ILocalizedResourceManager getResources() {
		return ResourceManager.asLocalized();
	}

	@Override public StationBean getStation() {
		// A totem station always wins over the station reported by ServiceManager.
		return totemStation.isPresent() ? totemStation.get() : ServiceManager.instance().getStation();
	}

	@Override public OperatorBean getOperator() {
		return ServiceManager.instance().getOperator();
	}

	@Override public Locale getLocale() {
		// Locale and time zone come from GuiProperties, not from the service connection.
		return GuiProperties.getCurrentLocale();
	}

	@Override public TimeZone getTimeZone() {
		return GuiProperties.getCurrentTimeZone();
	}
}
