/*
 * Wraps a ClientManager and passes calls through to it, putting caches in front of the read paths
 * and clearing them on the write paths. Reads of beans, descriptors, per-type extended beans and
 * the session beans (station, operator, profile, visibility) check a static cache first, go to the
 * wrapped manager on a miss and store what comes back. Writes, deletes, bean commands and pushed
 * object-change events drop the affected entries so the next read fetches them again. A successful
 * login clears every cache, hands the fresh profile to the descriptor cache and then preloads
 * descriptors if preloading is enabled.
 */
package axs.gui.client;

import axs.client.AlarmAcknoledgment;
import axs.client.BeanCommand;
import axs.client.CardEmissionCommand;
import axs.client.ClientManager;
import axs.client.CollectionEventQueue;
import axs.client.CommandResult;
import axs.client.EventQueueView;
import axs.client.XpassTempcardCommand;
import axs.client.XpassVisitCommand;
import axs.client.event.ObjectChangeEvent;
import axs.gui.managers.ServiceManager;
import axs.gui.managers.cache.BeanCache;
import axs.gui.managers.cache.DescriptorCache;
import axs.gui.util.AxsGeocodingResult;
import axs.gui.util.GuiBeanUtils;
import axs.gui.util.GuiLogger;
import axs.gui.util.GuiProperties;
import axs.gui.util.GuiUtils;
import axs.interfaces.remote.BaseRemote;
import axs.interfaces.remote.IdentifiableType;
import axs.keys.KeyData;
import axs.object.beans.BaseBeanMetaData;
import axs.object.beans.BeanConstants;
import axs.object.status.Status;
import axs.object.status.StatusUtils;
import axs.util.ArrayUtils;
import axs.util.StringUtils;
import axs.util.collection.ICircularQueue;
import axs.util.collection.QueueFactory;
import axs.wsm.beans.BeanMetaData;
import axs.wsm.beans.BeanUtils;
import axs.wsm.beans.ConfirmInfo;
import axs.wsm.beans.ControlInfoBean;
import axs.wsm.beans.ExtCeiBean;
import axs.wsm.beans.ExtCoreBean;
import axs.wsm.beans.ExtHsycoIOServerBean;
import axs.wsm.beans.ExtItemBean;
import axs.wsm.beans.ExtJaceBean;
import axs.wsm.beans.ExtLaresIPBean;
import axs.wsm.beans.ExtS81Bean;
import axs.wsm.beans.ExtSECBean;
import axs.wsm.beans.OperatorBean;
import axs.wsm.beans.ProfileBean;
import axs.wsm.beans.StationBean;
import axs.wsm.beans.VisibilityBean;
import axs.wsm.data.DataException;
import axs.wsm.data.query.AlarmListFilter;
import axs.wsm.data.query.Filter;
import axs.wsm.data.query.IdFilter;
import axs.wsm.data.query.MultiControllableFilter;
import axs.wsm.data.query.ParentObjectFilter;
import axs.wsm.descriptor.BaseDescriptor;
import axs.wsm.descriptor.ControllableDescriptor;
import axs.xatlas.XatlasUtils;
import axs.xatlas.criterion.Criteria;

import com.google.common.collect.ImmutableList;

import gnu.trove.TShortHashSet;

import java.io.Serializable;
import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Every cache field is static, so all instances share the same data and any invalidation affects
 * all of them; an instance holds only the manager it forwards to.
 */
public class ClientManagerProxy implements BeanConstants, ClientManager {
	
	// wrapped object
	private final ClientManager cm;

	// caches
	private final static BeanCache beanCache = new BeanCache();
	/**
	 * Besides descriptors, this cache is given the allowed profile at login and null at logout;
	 * every access to it is wrapped in a synchronized block on the cache itself.
	 */
	private final static DescriptorCache descriptorCache = new DescriptorCache();
	/**
	 * One map per extended bean type, keyed by bean id; a key mapped to null records an id that
	 * the server returned nothing for, so it is not asked again.
	 */
	private final static Map<Integer, ExtJaceBean> jaceCache = new TreeMap<Integer, ExtJaceBean>();
	private final static Map<Integer, ExtCeiBean> ceiCache = new TreeMap<Integer, ExtCeiBean>();
	private final static Map<Integer, ExtS81Bean> s81Cache = new TreeMap<Integer, ExtS81Bean>();
	private final static Map<Integer, ExtHsycoIOServerBean> hsycoIOCache = new TreeMap<Integer, ExtHsycoIOServerBean>();
	private final static Map<Integer, ExtLaresIPBean> laresCache = new TreeMap<Integer, ExtLaresIPBean>();
	/**
	 * Lists the per-type maps so both invalidate methods can walk them; a per-type map left out of
	 * this list would never be cleared.
	 */
	private final static List<Map<Integer,? extends ExtSECBean>> maps = ImmutableList.of(jaceCache, ceiCache, s81Cache, hsycoIOCache, laresCache);

	//local caches
	private static StationBean station;
	/**
	 * Session beans are loaded lazily by their synchronized getters and reset to null by
	 * invalidate(), which forces a fresh remote read on the next call.
	 */
	private static OperatorBean operator;
	private static ProfileBean profile;
	private static VisibilityBean visibility;
	/**
	 * Circular queue with capacity 1000; whatever it holds is placed ahead of the remote events in
	 * the next getSystemEvents result and then cleared.
	 */
	private static ICircularQueue localEvents = QueueFactory.getCircularQueue(1000);
	/**
	 * Each constructor stores its instance here, so this always refers to the most recently
	 * created proxy.
	 */
	private static AtomicReference<ClientManagerProxy> latestProxy = new AtomicReference<ClientManagerProxy>();

	public ClientManagerProxy(ClientManager cm) {
		this.cm = cm;
		latestProxy.set(this);
	}

	/* Direct bean loading */

	public ExtCeiBean getCeiBean(int id) throws RemoteException {
		// Each of these getters passes getExtendedBean its own map and the bean type code used for
		// the remote read.
		return getExtendedBean(ceiCache, (short) 77, id);
	}

	public ExtJaceBean getJaceBean(int id) throws RemoteException {
		return getExtendedBean(jaceCache, (short) 148, id);
	}

	public ExtS81Bean getS81Bean(int id) throws RemoteException {
		return getExtendedBean(s81Cache, (short) 188, id);
	}

	public ExtHsycoIOServerBean getHsycoIOServerBean(int id) throws RemoteException {
		return getExtendedBean(hsycoIOCache, (short) 194, id);
	}

	public ExtLaresIPBean getLaresIPBean(int id) throws RemoteException {
		return getExtendedBean(laresCache, (short) 209, id);
	}

	/**
	 * Holds the map's lock for the whole lookup, including the remote read, so concurrent lookups
	 * in one map run one at a time. Zero results cache null for the id, except id 0, which stays
	 * uncached. One result is cached under the requested id. Several results are each cached under
	 * their own id and the entry for the requested id is returned; that entry is null if the id
	 * was not among them. Example: asking for id 5 and receiving beans 5 and 7 caches both and
	 * returns bean 5.
	 */
	@SuppressWarnings("unchecked")
	private <B extends ExtCoreBean> B getExtendedBean(Map<Integer, B> cache, short type, int id)
		throws RemoteException {
		Integer key = id;
		synchronized (cache) {
			if (cache.containsKey(key)) {
				return cache.get(key);
			}
			try {
				Collection content = ServiceManager.instance().readBean(type, new IdFilter(id));
				// A null result is handled as an empty one.
				switch (content==null ? 0 : content.size()) {
					case 0:
						// do not cache non existent "default" bean
						if (id != 0)
							cache.put(key, null);
						return null;
					case 1:
						B bean = (B) content.iterator().next();
						cache.put(key, bean);
						return bean;
					default:
						for (ExtCoreBean v : (Collection<ExtCoreBean>) content) {
							cache.put(v.getId(), (B) v);
						}
						return cache.get(key);
				}
			} catch (RemoteException r) {
				throw r;
			} catch (Throwable t) {
				GuiLogger.error(ClientManagerProxy.class, "getExtendedBean(" + StatusUtils.getType(type) + "," + id + ")", t);
				return null;
			}
		}
	}

	/**
	 * Answered from the bean cache only, with no remote call.
	 */
	public Collection getCompleteSiteList() throws RemoteException {
		synchronized (beanCache) {
			return beanCache.getCompleteSiteList();
		}
	}

	public ExtItemBean getXpointConfigBean() throws RemoteException {
		// Returns the first bean of the filtered read, or null when the read yields nothing.
		Collection configs = readBean((short) 62, new ParentObjectFilter(-3));
		return (configs == null || configs.size() == 0) ? null : (ExtItemBean) configs.iterator().next();
	}

	/**
	 * A result of 0 counts as success, as in the login methods. The caches are cleared whatever
	 * the result, so a failed login also leaves them empty.
	 */
	public void connectedLogin(int result) throws RemoteException {
		GuiLogger.info(ClientManagerProxy.class, "connectedLogin");
		invalidate();
		if (result == 0) {
			GuiLogger.info(ClientManagerProxy.class, "connectedLogin: login success");
			// Because invalidate() has just set the profile to null, this fetches it fresh from
			// the server before it is handed to the descriptor cache.
			ProfileBean profile = getProfile();
			synchronized (descriptorCache) {
				descriptorCache.setAllowed(profile);
			}
			loadDescriptors();
		}
	}

	/**
	 * Clears all caches before the remote login. On success (0) it fetches the profile, gives it
	 * to the descriptor cache and preloads descriptors; any other code is returned unchanged.
	 */
	public int login(String username) throws RemoteException {
		GuiLogger.info(ClientManagerProxy.class, "login");
		invalidate();
		int login = cm.login(username);
		if (login == 0) {
			GuiLogger.info(ClientManagerProxy.class, "login: login success");
			ProfileBean profile = getProfile();
			synchronized (descriptorCache) {
				descriptorCache.setAllowed(profile);
			}
			loadDescriptors();
		}
		return login;
	}

	/**
	 * Same sequence as login(username), with the authority passed to the remote login.
	 */
	public int login(String username, String authority) throws RemoteException {
		GuiLogger.info(ClientManagerProxy.class, "login with strategy");
		invalidate();
		int login = cm.login(username, authority);
		if (login == 0) {
			GuiLogger.info(ClientManagerProxy.class, "login: login success");
			ProfileBean profile = getProfile();
			synchronized (descriptorCache) {
				descriptorCache.setAllowed(profile);
			}
			loadDescriptors();
		}
		return login;
	}

	/**
	 * Clears the caches and the allowed profile before calling the remote logout, so they are
	 * already empty if that call throws.
	 */
	public boolean logout() throws RemoteException {
		GuiLogger.info(ClientManagerProxy.class, "logout");
		invalidate();
		synchronized (descriptorCache) {
			descriptorCache.setAllowed(null);
		}
		return cm.logout();
	}

	public boolean isConnected() throws RemoteException {
		return cm.isConnected();
	}

	/**
	 * Lazily fetched and kept in a static field; the lock is the instance monitor, not a class
	 * lock.
	 */
	public synchronized ProfileBean getProfile() throws RemoteException {
		if (profile == null) {
			GuiLogger.info(ClientManagerProxy.class, "get profile");
			profile = cm.getProfile();
		}
		return profile;
	}

	public synchronized VisibilityBean getVisibility() throws RemoteException {
		if (visibility == null) {
			GuiLogger.info(ClientManagerProxy.class, "get visibility");
			visibility = cm.getVisibility();
		}
		return visibility;
	}

	public BaseRemote getRemoteObject(int id, short type) throws RemoteException {
		GuiLogger.info(ClientManagerProxy.class, "get remote object: " + BaseBeanMetaData.getTag(type, id));
		return cm.getRemoteObject(id, type);
	}

	/**
	 * Checks the cache under its lock but makes the remote read outside the lock, so other cache
	 * users are not blocked during the call. It checks again before storing, so an entry another
	 * thread added in the meantime is kept rather than overwritten.
	 */
	public ExtCoreBean readBean(int id, short type) throws RemoteException {
		GuiLogger.info(ClientManagerProxy.class, "read bean: " + BaseBeanMetaData.getTag(type, id));
		boolean miss = false;
		ExtCoreBean ret = null;
		synchronized (beanCache) {
			if (beanCache.contains(type, id)) {
				ret = beanCache.get(type, id);
			} else {
				miss = true;
			}
		}
		if (miss) {
			ret = cm.readBean(id, type);
			synchronized (beanCache) {
				if (!beanCache.contains(type, id))
					beanCache.put(ret);
			}
		}
		GuiLogger.debug(ClientManagerProxy.class, "read bean data:" + ret);
		return ret;
	}

	/**
	 * For cacheable types, a type that is fully up to date is served as a copy of the cached list.
	 * Otherwise the cache supplies the ids that need refreshing: if there are any, only those are
	 * read through an IdFilter; if there are none, the whole type is read. The result is merged
	 * into the cache and a copy is returned. Non-cacheable types always go to the remote call.
	 */
	public Collection readDescriptor(short type) throws RemoteException {
		if (GuiBeanUtils.isCacheable(type)) {
			synchronized (descriptorCache) {
				if (descriptorCache.isUpdatedForType(type)) {
					// A new list is returned so callers can modify it without touching the cache's
					// collection.
					return new ArrayList(descriptorCache.getDescriptors(type));
				}
			}
			GuiLogger.info(ClientManagerProxy.class, "read descriptor: " + BeanUtils.typeToString(type));
			int[] toUpdateList = descriptorCache.getToUpdateList(type);
			Collection remoteResult = null;
			if (toUpdateList.length > 0) {
				Filter filter = new IdFilter(toUpdateList);
				remoteResult = cm.readDescriptor(type, filter);
			} else {
				remoteResult = cm.readDescriptor(type);
			}
			synchronized (descriptorCache) {
				if (remoteResult != null) {
					descriptorCache.addDescriptors(type, remoteResult, true);
				}
				return new ArrayList(descriptorCache.getDescriptors(type));
			}
		}
		GuiLogger.info(ClientManagerProxy.class, "read descriptor: " + BeanUtils.typeToString(type));
		return cm.readDescriptor(type);
	}

	/**
	 * A null filter routes to the cached single-type read; any non-null filter always goes to the
	 * server and leaves the cache untouched.
	 */
	public Collection readDescriptor(short type, Filter filter) throws RemoteException {
		GuiLogger.info(ClientManagerProxy.class, "read descriptor (Filter): " + BeanUtils.typeToString(type));
		GuiLogger.debug(ClientManagerProxy.class, "read descriptor (Filter): " + BeanUtils.typeToString(type) + ", filter=" + filter);
		if (filter == null) {
			return readDescriptor(type);
		}
		return cm.readDescriptor(type, filter);
	}

	public List findByCriteria(Criteria c) throws RemoteException {
		// A null criteria is logged as "null" instead of dereferenced.
		GuiLogger.info(ClientManagerProxy.class, "findByCriteria for entity " + (c == null ? "null" : c.getEntity().toString()));
		GuiLogger.debug(ClientManagerProxy.class, "criteria=" + XatlasUtils.toString(c));
		return cm.findByCriteria(c);
	}

	public boolean deleteBean(int id, short type) throws RemoteException {
		GuiLogger.info(ClientManagerProxy.class, "delete bean: " + BaseBeanMetaData.getTag(type, id));
		// Cache entries are dropped, with the delete flag set, before the remote delete, so they
		// are gone even if that call fails.
		invalidate(type, id, true);
		return cm.deleteBean(id, type);
	}

	public ControlInfoBean getControlInfo(int id, short type) throws RemoteException {
		GuiLogger.info(ClientManagerProxy.class, "read bean ControlInfo for " + BaseBeanMetaData.getTag(type, id));
		return cm.getControlInfo(id, type);
	}

	public ControllableDescriptor getControllableDescriptor(int id) throws RemoteException {
		GuiLogger.info(ClientManagerProxy.class, "read descriptor for object with id " + id);
		return cm.getControllableDescriptor(id);
	}

	public long currentTimeMillis() throws RemoteException {
		return cm.currentTimeMillis();
	}

	public long nextSequenceValue(String key) throws RemoteException {
		return cm.nextSequenceValue(key);
	}

	public boolean changePassword(String usr, String pwd) throws RemoteException {
		return cm.changePassword(usr, pwd);
	}

	public boolean changeTomcatPassword(String usr, String pwd) throws RemoteException {
		return cm.changeTomcatPassword(usr, pwd);
	}

	/**
	 * The remote queue is fetched first. If local events are waiting, they are combined with the
	 * remote ones, local events first, wrapped in a CollectionEventQueue, and the local queue is
	 * emptied; otherwise the remote queue is returned as is.
	 */
	public EventQueueView getSystemEvents() throws RemoteException {
		EventQueueView remote = cm.getSystemEvents();
		synchronized (localEvents) {
			if (localEvents.isEmpty()) {
				return remote;
			} else {
				Collection events = new ArrayList(localEvents.values());
				events.addAll(remote.events());
				localEvents.clear();
				return new CollectionEventQueue(events);
			}
		}
	}

	/**
	 * Invalidation runs only after the remote write returns, so the next read refetches the
	 * written bean; if the write throws, the caches are left as they were.
	 */
	public BaseDescriptor writeBean(ExtCoreBean extBean) throws RemoteException {
		final short type = extBean.getType();
		final int id = extBean.getId();
		GuiLogger.info(ClientManagerProxy.class, "write bean: " + BaseBeanMetaData.getTag(type, id));
		GuiLogger.debug(ClientManagerProxy.class, "written bean data: " + extBean);
		BaseDescriptor des = cm.writeBean(extBean);
		GuiLogger.debug(ClientManagerProxy.class, "returned descriptor: " + des);
		invalidate(type, id);
		return des;
	}

	/**
	 * Same order as writeBean: remote call first, then invalidation of the bean's type and id.
	 */
	public BaseDescriptor replicateBean(ExtCoreBean extBean, int xpointGroup) throws RemoteException {
		final short type = extBean.getType();
		final int id = extBean.getId();
		GuiLogger.info(ClientManagerProxy.class, "replicate bean: " + BaseBeanMetaData.getTag(type, id));
		GuiLogger.debug(ClientManagerProxy.class, "written bean data: " + extBean);
		BaseDescriptor des = cm.replicateBean(extBean, xpointGroup);
		GuiLogger.debug(ClientManagerProxy.class, "returned descriptor: " + des);
		invalidate(type, id);
		return des;
	}

	/**
	 * Each non-null bean is invalidated after the batch write; null entries are skipped.
	 */
	public BaseDescriptor[] writeBean(ExtCoreBean[] extBeans) throws RemoteException {
		GuiLogger.info(ClientManagerProxy.class, "write " + extBeans.length + " beans");
		GuiLogger.debug(ClientManagerProxy.class, "written beans data: " + ArrayUtils.printArray(extBeans));
		BaseDescriptor[] des = cm.writeBean(extBeans);
		GuiLogger.debug(ClientManagerProxy.class, "returned descriptors: " + ArrayUtils.printArray(des, "\n\t"));
		for (int i = 0; i < extBeans.length; i++) {
			if (extBeans[i] != null)
				invalidate(extBeans[i].getType(), extBeans[i].getId());
		}
		return des;
	}

	/**
	 * Same as the array writeBean, for IdentifiableType entries.
	 */
	public BaseDescriptor[] writeMultiBean(IdentifiableType[] extBeans) throws RemoteException {
		GuiLogger.info(ClientManagerProxy.class, "write " + extBeans.length + " beans");
		GuiLogger.debug(ClientManagerProxy.class, "written beans data: " + ArrayUtils.printArray(extBeans));
		BaseDescriptor[] des = cm.writeMultiBean(extBeans);
		GuiLogger.debug(ClientManagerProxy.class, "returned descriptors: " + ArrayUtils.printArray(des, "\n\t"));
		for (int i = 0; i < extBeans.length; i++) {
			if (extBeans[i] != null)
				invalidate(extBeans[i].getType(), extBeans[i].getId());
		}
		return des;
	}

	public synchronized OperatorBean getOperator() throws RemoteException {
		if (operator == null) {
			GuiLogger.info(ClientManagerProxy.class, "get operator");
			operator = cm.getOperator();
		}
		return operator;
	}

	/**
	 * Id 0 returns null at once. Otherwise it tries the cached descriptor, then a type the cache
	 * can find for the id. Failing both, it refreshes the controllable types that are cacheable
	 * and out of date (without building a result list) and looks again; the final answer may still
	 * be null.
	 */
	public ControllableDescriptor getControllable(int id) throws RemoteException {
		if (id == 0)
			return null;
		synchronized (descriptorCache) {
			ControllableDescriptor cd = descriptorCache.getControllableDescriptor(id);
			if (cd != null)
				return cd;
			else {
				short type = descriptorCache.searchControllableType(id);
				if (type > 0) {
					// getDescriptor takes the same lock again, which Java allows for the thread
					// already holding it, and may make a remote call while the lock is held.
					return (ControllableDescriptor) getDescriptor(type, id);
				}
			}
		}
		// not found
		readAndCache(BeanMetaData.getControllableTypes(), false);
		synchronized (descriptorCache) {
			return descriptorCache.getControllableDescriptor(id);
		}
	}

	public Collection getControllables() throws RemoteException {
		// Goes through readAndCache with fillCollection set, so it returns descriptors of every
		// controllable type, cached or freshly read.
		return readDescriptor(BeanMetaData.getControllableTypes());
	}

	/**
	 * Only controllable types have a parent here: the type's descriptor is looked up and its
	 * parent id resolved through getControllable. A missing descriptor, or a parent id of 0, gives
	 * null.
	 */
	public ControllableDescriptor getParentDescriptor(short type, int id) throws RemoteException {
		if (BeanUtils.isControllable(type)) {
			ControllableDescriptor cd = (ControllableDescriptor) getDescriptor(type, id);
			if (cd != null) {
				return getControllable(cd.getParentId());
			}
		}
		return null;
	}

	/**
	 * Id 0 yields null. Cacheable types are served from the cache, or else read by id and merged
	 * with the replace flag false before the lookup is repeated. Non-cacheable types read the
	 * whole type and search it by id.
	 */
	public BaseDescriptor getDescriptor(short type, int id) throws RemoteException {
		if (id == 0)
			return null;
		if (GuiBeanUtils.isCacheable(type)) {
			synchronized (descriptorCache) {
				if (descriptorCache.contains(id, type)) {
					return descriptorCache.getDescriptor(id, type);
				}
				// not found
			}
			GuiLogger.info(ClientManagerProxy.class, "get.read descriptor: " + BeanUtils.typeToString(type));
			Filter filter = new IdFilter(id);
			Collection remoteResult = cm.readDescriptor(type, filter);
			synchronized (descriptorCache) {
				if (remoteResult != null) {
					descriptorCache.addDescriptors(type, remoteResult, false);
				}
				return descriptorCache.getDescriptor(id, type);
			}
		} else {
			return (BaseDescriptor) GuiUtils.find(readDescriptor(type), id);
		}
	}

	public Object executeRemoteMethod(int id, short type, String method, Serializable[] params) throws RemoteException {
		GuiLogger.info(ClientManagerProxy.class, "execute remote method: " + method + " on: " + BaseBeanMetaData.getTag(type, id));
		return cm.executeRemoteMethod(id, type, method, params);
	}

	public Object executeRemoteMethod(int id, short type, String method, Serializable[] params, ConfirmInfo tag) throws RemoteException {
		GuiLogger.info(ClientManagerProxy.class, "execute remote method: " + method + " on: " + BaseBeanMetaData.getTag(type, id));
		return cm.executeRemoteMethod(id, type, method, params, tag);
	}

	public Collection readDescriptor(short[] types) throws RemoteException {
		return readAndCache(types, true);
	}

	/**
	 * With fillCollection true, the result holds descriptors of every requested type, cached ones
	 * plus fresh ones. With false, it stays empty and only cacheable, out-of-date types are read,
	 * to refresh the cache. The whole method, remote calls included, runs under the descriptor
	 * cache lock.
	 */
	private Collection readAndCache(short[] types, boolean fillCollection) throws RemoteException {
		Collection prepareList = new ArrayList(0);
		TShortHashSet readList = new TShortHashSet();
		synchronized (descriptorCache) {
			for (short type : types) {
				if (descriptorCache.isUpdatedForType(type)) {
					if (fillCollection) {
						prepareList.addAll(descriptorCache.getDescriptors(type));
					}
					// else do nothing
				} else {
					if (fillCollection || GuiBeanUtils.isCacheable(type)) {
						readList.add(type);
					}
				}
			}

			if (!readList.isEmpty()) {
				GuiLogger.debug(ClientManagerProxy.class, "start reading descriptors");
				// in this case we fill the cache anyway
				// separating by controllables
				TShortHashSet controllables = (TShortHashSet) readList.clone();
				controllables.retainAll(BeanUtils.getControllableTypes());
				readList.removeAll(BeanUtils.getControllableTypes());
				// segments are read together with the other types
				if (controllables.remove((short) 19)) {
					readList.add((short) 19);
				}
				short[] controllables_array = controllables.toArray();
				GuiLogger.info(ClientManagerProxy.class, "read controllables[]: " + BeanUtils.typesToString(controllables_array));
				short[] readList_array = readList.toArray();
				GuiLogger.info(ClientManagerProxy.class, "read others[]: " + BeanUtils.typesToString(readList_array));
				Collection fresh_controllables = null, fresh_types = null;

				// Handle 2 cases: one remote call for controllables, the other for
				// others
				if (!controllables.isEmpty()) {
					// Sorting by name is switched off for this request.
					MultiControllableFilter filter = new MultiControllableFilter();
					filter.setTypesId(controllables_array);
					filter.setSortByName(false);
					fresh_controllables = cm.readDescriptor((short) 159, filter);
				} else {
					fresh_controllables = Collections.emptyList();
				}
				GuiLogger.debug(ClientManagerProxy.class, fresh_controllables.size() + " controllables read");

				if (!readList.isEmpty()) {
					fresh_types = cm.readDescriptor(readList_array);
				} else {
					fresh_types = Collections.emptyList();
				}
				GuiLogger.debug(ClientManagerProxy.class, fresh_types.size() + " others read");

				// Each group is passed to fillAndCache only if its remote read returned something,
				// so cacheTypes is not called for a group that came back empty.
				if (!fresh_controllables.isEmpty()) {
					fillAndCache(prepareList, fresh_controllables, fillCollection, controllables_array);
				}
				if (!fresh_types.isEmpty()) {
					fillAndCache(prepareList, fresh_types, fillCollection, readList_array);
				}
				GuiLogger.debug(ClientManagerProxy.class, "stop reading descriptors");
			}
		}
		return prepareList;
	}

	/**
	 * The array names the types the fresh collection covers, so the cache can record those types
	 * together with their descriptors.
	 */
	private void fillAndCache(Collection prepareList, Collection fresh_controllables, boolean fillCollection, short[] array) {
		if (fillCollection)
			prepareList.addAll(fresh_controllables);
		synchronized (descriptorCache) {
			descriptorCache.cacheTypes(array, fresh_controllables);
		}
	}

	/**
	 * Clears all caches, then, if preloading is enabled, reads every cacheable type through
	 * readAndCache, which fills the descriptor cache. A DataException is logged and rethrown as a
	 * new DataException whose message is the printed throwable; other remote failures propagate
	 * unchanged.
	 */
	public void loadDescriptors() throws RemoteException {
		invalidate();
		if (GuiProperties.isPreloadDescriptors()) {
			GuiLogger.info(ClientManagerProxy.class, "preload descriptors");
			try {
				Collection c = readDescriptor(GuiBeanUtils.getCacheables());
				GuiLogger.debug(ClientManagerProxy.class, c.size() + " descriptors preloaded");
			} catch (DataException t) {
				GuiLogger.error(ClientManagerProxy.class, t.getMessage());
				throw new DataException(StringUtils.printThrowable(t));
			}
		} else {
			GuiLogger.debug(ClientManagerProxy.class, "*** PRELOAD DESCRIPTORS IS DISABLED ***");
		}
	}

	public Collection alarmList(AlarmListFilter filter) throws RemoteException {
		GuiLogger.info(ClientManagerProxy.class, "read alarm list");
		return cm.alarmList(filter);
	}

	public int acknoledgeAlarm(AlarmAcknoledgment ack) throws RemoteException {
		GuiLogger.info(ClientManagerProxy.class, "acknowledge alarms " + ack);
		return cm.acknoledgeAlarm(ack);
	}

	public int forceRemoveAlarm(AlarmAcknoledgment ack) throws RemoteException {
		GuiLogger.info(ClientManagerProxy.class, "force remove alarms " + ack);
		return cm.forceRemoveAlarm(ack);
	}

	public AxsGeocodingResult[] googleGeocode(String address) throws RemoteException {
		GuiLogger.info(ClientManagerProxy.class, "google geocode " + address);
		return cm.googleGeocode(address);
	}

	/**
	 * Tries to update the status in place in the cached descriptor. If that fails, it calls
	 * getDescriptor and discards the result; the call matters only for its caching side effect.
	 */
	public void updateStatus(short type, int id, Status bs) throws RemoteException {
		GuiLogger.info(ClientManagerProxy.class, "try update status for " + BaseBeanMetaData.getTag(type, id) + ": " + bs);
		boolean status_updated = false;
		synchronized (descriptorCache) {
			status_updated = descriptorCache.updateStatus(type, id, bs);
		}
		if (!status_updated) {
			GuiLogger.debug(ClientManagerProxy.class, "unable to directly update status for " + BaseBeanMetaData.getTag(type, id) + ": " + bs);
			getDescriptor(type, id);
		}
		GuiLogger.info(ClientManagerProxy.class, "update status for " + BaseBeanMetaData.getTag(type, id));
	}

	/**
	 * Drops cached beans carried by the command before sending it, so they are refetched after it
	 * runs.
	 */
	public CommandResult beanCommand(BeanCommand command) throws RemoteException {
		GuiLogger.info(ClientManagerProxy.class, "beanCommand " + command.getCommandString());
		invalidate(command);
		return cm.beanCommand(command);
	}

	/**
	 * Always remote; descriptors read with per-type filters are not cached.
	 */
	public Collection readDescriptor(short[] types, Filter[] filters) throws RemoteException {
		GuiLogger.info(ClientManagerProxy.class, "read descriptor (Filter[]): " + BeanUtils.typesToString(types));
		return cm.readDescriptor(types, filters);
	}

	public synchronized StationBean getStation() throws RemoteException {
		if (station == null) {
			GuiLogger.info(ClientManagerProxy.class, "get station");
			station = cm.getStation();
		}
		return station;
	}

	/**
	 * Always remote; beans read by filter bypass the bean cache.
	 */
	public Collection readBean(short type, Filter filter) throws RemoteException {
		GuiLogger.info(ClientManagerProxy.class, "read bean (Filter): " + BeanUtils.typeToString(type));
		GuiLogger.debug(ClientManagerProxy.class, "read bean (Filter), filter=" + filter);
		return cm.readBean(type, filter);
	}

	/**
	 * Returns without contacting the server.
	 */
	public void ping() throws RemoteException {
		// nothing to do here
	}

	public KeyData getKey() throws RemoteException {
		return cm.getKey();
	}

	public boolean setKeys(String apk, String spk) throws RemoteException {
		return cm.setKeys(apk, spk);
	}

	/**
	 * Counted from the cache when the type is up to date; otherwise it goes through
	 * readDescriptor(type), which for non-cacheable types is a remote read on every call.
	 */
	public int getBeanCount(short type) throws RemoteException {
		synchronized (descriptorCache) {
			if (descriptorCache.isUpdatedForType(type)) {
				return descriptorCache.getDescriptors(type).size();
			}
		}
		return readDescriptor(type).size();
	}

	@Override
	public void ringOperation(int idOperation) throws RemoteException {
		cm.ringOperation(idOperation);
	}

	@Override
	public void setBlockerEventFilter() throws RemoteException {
		cm.setBlockerEventFilter();
	}

	/**
	 * Passes straight to the wrapped manager; unlike the other login overloads, it neither clears
	 * caches nor loads descriptors.
	 */
	@Override
	public int login(String loginInfo, String password, boolean gui) throws RemoteException {
		return cm.login(loginInfo, password, gui);
	}

	/* Push handlers */

	public static void objectAdded(ObjectChangeEvent event) {
		invalidate(event.getBeanType(), event.getBeanId());
	}

	public static void objectDeleted(ObjectChangeEvent event) {
		invalidate(event.getBeanType(), event.getBeanId(), true);
	}

	public static void objectChanged(ObjectChangeEvent event) {
		invalidate(event.getBeanType(), event.getBeanId());
	}

	/* Cache invalidation handlers */

	public static void invalidate() {
		GuiLogger.info(ClientManagerProxy.class, "invalidate caches");
		synchronized (beanCache) {
			beanCache.invalidate();
		}
		synchronized (descriptorCache) {
			descriptorCache.invalidate();
		}
		for(Map map: maps){
			synchronized (map){
				map.clear();
			}
		}
		operator = null;
		station = null;
		visibility = null;
		profile = null;
	}

	public static void invalidate(short type, int id) {
		invalidate(type, id, false);
	}

	/**
	 * The bean and descriptor caches drop the entry by type and id. The per-type maps are keyed by
	 * id alone, so the id is removed from every map whatever the type.
	 */
	public static void invalidate(short type, int id, boolean delete) {
		GuiLogger.debug(ClientManagerProxy.class, "invalidate " + BaseBeanMetaData.getTag(type, id));
		synchronized (beanCache) {
			beanCache.invalidate(type, id);
		}
		synchronized (descriptorCache) {
			descriptorCache.invalidate(id, type, delete);
		}
		for(Map map: maps){
			synchronized (map){
				// The boxed key equals the map's Integer keys by value, so the entry for this id
				// is found.
				map.remove( new Integer(id));
			}
		}
	}

	/**
	 * Null beans are ignored, since commands may leave some of their beans unset.
	 */
	private static void invalidate(ExtCoreBean extCoreBean) {
		if (extCoreBean != null){
			invalidate(extCoreBean.getType(), extCoreBean.getId());
		}
	}

	/**
	 * Only the three command kinds below invalidate anything; any other command sends no
	 * invalidation.
	 */
	private static void invalidate(BeanCommand commandIn) {
		if (commandIn instanceof XpassTempcardCommand) {
			XpassTempcardCommand command = (XpassTempcardCommand) commandIn;
			invalidate(command.getCard());
			invalidate(command.getTmpCard());
			invalidate(command.getUser());
		} else if (commandIn instanceof XpassVisitCommand) {
			XpassVisitCommand command = (XpassVisitCommand) commandIn;
			invalidate(command.getCard());
			invalidate(command.getVisit());
			invalidate(command.getVisitor());
		} else if (commandIn instanceof CardEmissionCommand) {
			CardEmissionCommand command = (CardEmissionCommand) commandIn;
			invalidate(command.getCard());
		}
	}

	@Override
	public boolean isLogged() throws RemoteException {
		return cm.isLogged();
	}

}
