/*
 * Keeps beans keyed by type and id in an LRUCache, plus one sorted list of all sites read from the
 * service layer. put stores the result of CloneUtils.clone and get returns CloneUtils.clone of the
 * stored entry, so neither hands out the map's own object. invalidate(type, id) drops one entry,
 * and type 13 also drops the site list. The no-argument invalidate empties the map but leaves the
 * site list as it is.
 */
package axs.gui.managers.cache;

import axs.gui.interfaces.Validable;
import axs.gui.managers.ServiceManager;
import axs.gui.util.GuiLogger;
import axs.object.beans.BaseBeanMetaData;
import axs.object.beans.BeanKey;
import axs.util.CloneUtils;
import axs.util.collection.LRUCache;
import axs.wsm.beans.ExtCoreBean;
import axs.wsm.data.query.SiteFilter;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Map;

public class BeanCache implements Validable {
	
	private static final int SIZE = 100;
	/**
	 * The check is strictly greater, so a bean of exactly 10000 is still stored.
	 */
	private static final int MAX_BEAN_SIZE = 10000; // 10K
	
	/**
	 * Raw map keyed by BeanKey built from type and id.
	 */
	private Map cache = new LRUCache(SIZE);
	
	
	public BeanCache() {
		// empty constructor
	}

	
	public boolean contains(short type, int id) {
		BeanKey key = createKey(type,id);
		return cache.containsKey(key);
	}
	
	
	public ExtCoreBean get(short type, int id) {
		GuiLogger.info(BeanCache.class, "getting bean " + BaseBeanMetaData.getTag(type,id));
		
		ExtCoreBean bean = (ExtCoreBean) cache.get(createKey(type,id));
		// Returns a clone of the stored entry rather than the entry itself.
		return (ExtCoreBean) CloneUtils.clone(bean);
	} 
	
	
	public void put(ExtCoreBean bean) {
		if (bean == null) {
			return;
		}
		
		// we avoid caching to large beans
		if (bean.getBeanSize() > MAX_BEAN_SIZE) {
			return;
		}
		
		GuiLogger.info(BeanCache.class, "putting bean " + BaseBeanMetaData.getTag(bean.getType(),bean.getId()) + ", bytes=" + bean.getBeanSize());
		// The clone is stored, not the caller's bean, and its type and id build the key.
		ExtCoreBean bean2 = (ExtCoreBean) CloneUtils.clone(bean);
		cache.put(createKey(bean2.getType(),bean2.getId()),bean2);
		
		GuiLogger.debug(BeanCache.class, "cache elements=" + cache.size());
	}
	
	
	public void invalidate(short type, int id) {
		GuiLogger.info(BeanCache.class, "remove bean " + BaseBeanMetaData.getTag(type,id));
		// Type 13 is the type the site list is read with, so invalidating any id of that type
		// discards the whole list and the next getCompleteSiteList reads it again.
		if (type == 13) {
			completeSiteList = null;
		}
		
		cache.remove(createKey(type,id));
		GuiLogger.debug(BeanCache.class, "cache elements=" + cache.size());
	}
	
	
	private BeanKey createKey(short type, int id) {
		return new BeanKey(type,id);
	}
	

	public void invalidate() {
		GuiLogger.info(BeanCache.class, "clear bean cache");
		cache.clear();
		GuiLogger.debug(BeanCache.class, "cache elements=" + cache.size());
	}
	
	
	
	/**
	 * Static, so every BeanCache instance shares it; null means not loaded yet or invalidated.
	 */
	private static Collection completeSiteList;
	
	/**
	 * After the first successful read, later calls return the same collection object until
	 * invalidate(13, id) resets it.
	 */
	public Collection getCompleteSiteList() throws RemoteException {
		if (completeSiteList != null) {
			return completeSiteList;
		}
		
		
		SiteFilter filter = new SiteFilter();
		filter.setAllSites(true);
		
		Collection output = ServiceManager.instance().readDescriptor((short) 13, filter);
		// Copying into an ArrayList allows sorting whatever collection readDescriptor returns.
		ArrayList result = new ArrayList(output);
		Collections.sort(result, new BeanCacheClosure(this));
		
		completeSiteList = result;
		return completeSiteList;
	}
	
	
}
