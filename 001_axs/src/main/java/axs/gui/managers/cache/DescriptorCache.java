/*
 * Caches descriptors per cacheable type, one TypeCache each, and indexes ids of controllable types
 * to their type so getControllableDescriptor can find a descriptor by id alone. setAllowed swaps a
 * type's cache for EmptyCache.INSTANCE when the user lacks "view" on it. cacheType and cacheTypes
 * clear a type, fill it and mark it initialized, while addDescriptors adds without clearing. The
 * invalidate methods remove ids from the index along with the cached entries. Queries with a
 * non-cacheable type return false, null or an empty array, and updateStatus returns true.
 */
package axs.gui.managers.cache;

import axs.gui.interfaces.Validable;
import axs.gui.util.GuiBeanUtils;
import axs.object.status.Status;
import axs.wsm.beans.BeanMetaData;
import axs.wsm.beans.BeanUtils;
import axs.wsm.beans.ProfileBean;
import axs.wsm.descriptor.BaseDescriptor;
import axs.wsm.descriptor.ControllableDescriptor;

import gnu.trove.TIntProcedure;
import gnu.trove.TIntShortHashMap;
import gnu.trove.TShortObjectHashMap;

import java.util.Collection;

public class DescriptorCache implements Validable {
	
	/**
	 * Descriptor id to type, for controllable types only; Trove returns 0 for an absent id, which
	 * getControllableDescriptor treats as not cached.
	 */
	private final TIntShortHashMap controllables = new TIntShortHashMap();
	/**
	 * A TypeCache is created for each type in getCacheables.
	 */
	private final TShortObjectHashMap<TypeCache> caches = new TShortObjectHashMap();
	
	public DescriptorCache() {
		for (short type : GuiBeanUtils.getCacheables()) {
			caches.put(type,new DescriptorMapSet());
		}
	}
	
	
	/**
	 * A null user allows every type. The cache is replaced only when the state changes, so an
	 * allowed type keeps its current DescriptorMapSet and contents. A type that becomes allowed
	 * starts with a new, empty one. A caching type that loses "view" gets EmptyCache.
	 */
	public void setAllowed(ProfileBean user) {
		for (short type : GuiBeanUtils.getCacheables()) {
			
			final boolean allowed;
			
			if (user != null && !user.hasRight(type, "view")) {
				allowed = false;
			} else {
				allowed = true;
			}

			final TypeCache cache = caches.get(type);
			boolean caching = cache.isCaching();
			
			if (caching && !allowed) {
				caches.put(type, EmptyCache.INSTANCE);
			} else if (!caching && allowed) {
				caches.put(type, new DescriptorMapSet());
			}
		}
	}
	
	
	
	public boolean isUpdatedForType(short type) {
		if (GuiBeanUtils.isCacheable(type))
			return (caches.get(type)).isUpdated();
		return false;
	}
	
	
	public int[] getToUpdateList(short type) {
		if (GuiBeanUtils.isCacheable(type))
			return caches.get(type).getToUpdateList();
		else
			return new int[0];
	}
	
	
	public BaseDescriptor getDescriptor(int id, short type) {
		if (GuiBeanUtils.isCacheable(type)) {
			return caches.get(type).getDescriptor(id);
		}
		return null;
	}
	
	
	public boolean contains(int id, short type) {
		if (GuiBeanUtils.isCacheable(type)) {
			return caches.get(type).contains(id);
		}
		return false;
	}


	@SuppressWarnings("unchecked")
	public Collection<? extends BaseDescriptor> getDescriptors(short type) {
		if (GuiBeanUtils.isCacheable(type)) {
			return caches.get(type).getAllDescriptors();
		}
		return null;
	}
	
	
	
	public ControllableDescriptor getControllableDescriptor(int id) {
		short type = controllables.get(id);
		if (type != 0) {
			return (ControllableDescriptor) caches.get(type).getDescriptor(id);
		}
		return null;
		
	}
	
	
	/**
	 * Finds the controllable type whose cache flags id as to update, as set by invalidate(id,
	 * type, false); returns 0 if none does.
	 */
	public short searchControllableType(int id) {
		for (short type : BeanMetaData.getControllableTypes()) {
			final TypeCache cache = caches.get(type);
			if (cache.isToUpdate(id)) {
				return type;
			}
		}
		return 0;
	}
	
	public boolean updateStatus(short type, int id, Status status) {
		
		if (!GuiBeanUtils.isCacheable(type)) {
			return true;
		}
		
		final TypeCache cache = caches.get(type);
		
		ControllableDescriptor desc= (ControllableDescriptor) cache.getDescriptor(id);
		// When the descriptor is cached, its status is changed in place; otherwise the result is
		// whether the type's cache is marked updated.
		if (desc != null) {
			desc.setStatus(status);
			return true;
		} else {
			return cache.isUpdated();
		}
	}
	
	
	
	
	
	@SuppressWarnings("unchecked")
	public void addDescriptors(short type, Collection<? extends BaseDescriptor> descriptors, boolean setUpdated) {
		if (GuiBeanUtils.isCacheable(type)) {
			// Entries are added on top of what is cached, and the type is marked initialized only
			// when setUpdated is true.
			boolean cont = BeanUtils.isControllable(type);
			
			final TypeCache map = caches.get(type);
			for (BaseDescriptor d : descriptors) {
				map.add(d);
				if (cont) {
					controllables.put(d.getId(),type);
				}
			}
			if (setUpdated)
				map.setInitialized();
		}
	}
	
	
	@SuppressWarnings("unchecked")
	public void cacheType(short type, Collection<? extends BaseDescriptor> descriptors) {
		if (GuiBeanUtils.isCacheable(type)) {
			// Removes the old ids from controllables first, so ids absent from the new collection
			// do not stay in the index.
			invalidate(type);
			
			boolean cont = BeanUtils.isControllable(type);
			
			final TypeCache map = caches.get(type);
			for (BaseDescriptor d : descriptors) {
				map.add(d);
				if (cont) {
					controllables.put(d.getId(),type);
				}
			}
			map.setInitialized();
		}
	}
	
	
	/**
	 * out can mix types. Every cacheable type in types is cleared first, then each descriptor is
	 * filed under its own getType().
	 */
	public void cacheTypes(short[] types, Collection<? extends BaseDescriptor> out) {
		
		boolean atLeastOne = false;
		for (short type : types) {
			if (GuiBeanUtils.isCacheable(type)) {
				invalidate(type);
				atLeastOne = true;
			}
		}
		// Nothing in out is read when no listed type is cacheable.
		if (!atLeastOne) {
			return;
		}
		
		for (BaseDescriptor d: out) {
			final short type = d.getType();
			if (GuiBeanUtils.isCacheable(type)) {
				final TypeCache cache = caches.get(type);
				cache.add(d);
				if (BeanUtils.isControllable(type)) {
					controllables.put(d.getId(),type);
				}
			}
		}
		
		//setting cached
		for (short type : types) {
			if (GuiBeanUtils.isCacheable(type)) {
				final TypeCache cache = caches.get(type);
				cache.setInitialized();
			}
		}
	}
	
	
	public void invalidate() {
		for (short type : GuiBeanUtils.getCacheables()) {
			caches.get(type).clear();
		}
		controllables.clear();
	}
	

	private void invalidate(short type) {
		if (GuiBeanUtils.isCacheable(type)) {
			if (BeanUtils.isControllable(type)) {
				
				// Ids are walked before clear() empties the cache; returning true keeps Trove's
				// iteration going.
				caches.get(type).forEachId(new TIntProcedure() {
					@Override
					public boolean execute(int id) {
						controllables.remove(id);
						return true;
					}
					
				});
			}
			caches.get(type).clear();
		}
	}

	
	/**
	 * all clears the whole type. Otherwise only id is removed, and it is flagged to update for
	 * searchControllableType.
	 */
	public void invalidate(int id, short type, boolean all) {
		if (GuiBeanUtils.isCacheable(type)) {
			if (all) {
				invalidate(type);
			} else {
				caches.get(type).remove(id);
				caches.get(type).setToUpdate(id);
				if (BeanUtils.isControllable(type)) {
					controllables.remove(id);
				}
			}
		}
	}

	
	
}
