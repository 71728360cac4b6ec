/*
 * TypeCache that keeps descriptors in a primitive int map keyed by id, plus a set of ids marked
 * for update. It counts as updated only after setInitialized and only while no id is marked. add
 * stores a descriptor and clears its mark, and clear returns to the empty, uninitialized state.
 */
package axs.gui.managers.cache;

import axs.wsm.descriptor.BaseDescriptor;

import gnu.trove.TIntHashSet;
import gnu.trove.TIntObjectHashMap;
import gnu.trove.TIntProcedure;

import java.util.ArrayList;
import java.util.Collection;

public class DescriptorMapSet implements TypeCache {

	private final TIntObjectHashMap<BaseDescriptor> descriptors = new TIntObjectHashMap<BaseDescriptor>();
	private final TIntHashSet toUpdate = new TIntHashSet();
	private boolean initialized;

	public boolean isCaching() {
		return true;
	}

	public boolean isUpdated() {
		// For example, after setInitialized then setToUpdate(7), this stays false until a
		// descriptor with id 7 is added.
		return initialized && toUpdate.isEmpty();
	}

	public void setInitialized() {
		initialized = true;
		// Marks set before initialization are dropped here.
		toUpdate.clear();
	}

	public int[] getToUpdateList() {
		return toUpdate.toArray();
	}

	public boolean isToUpdate(int id) {
		return toUpdate.contains(id);
	}

	public void setToUpdate(int id) {
		toUpdate.add(id);
	}

	public BaseDescriptor getDescriptor(int id) {
		return descriptors.get(id);
	}

	public boolean contains(int id) {
		return descriptors.containsKey(id);
	}

	/**
	 * Returns a new list in the map's internal order.
	 */
	public Collection getAllDescriptors() {
		Collection<BaseDescriptor> all = new ArrayList<BaseDescriptor>(descriptors.size());
		for (Object descriptor : descriptors.getValues()) {
			all.add((BaseDescriptor) descriptor);
		}
		return all;
	}

	public void add(BaseDescriptor descriptor) {
		descriptors.put(descriptor.getId(), descriptor);
		// A fresh descriptor is no longer stale, so its id leaves the update set.
		toUpdate.remove(descriptor.getId());
	}

	public void remove(int id) {
		// A pending mark for the id stays, so a removed id can still appear in getToUpdateList.
		descriptors.remove(id);
	}

	public void clear() {
		descriptors.clear();
		toUpdate.clear();
		initialized = false;
	}

	public void forEachId(TIntProcedure procedure) {
		descriptors.forEachKey(procedure);
	}
}
