/*
 * TypeCache for types that aren't cached. It stores nothing, reports itself up to date with
 * nothing stale, and answers every lookup as absent. It has no state, so the single INSTANCE is
 * shared.
 */
package axs.gui.managers.cache;

import axs.wsm.descriptor.BaseDescriptor;

import gnu.trove.TIntProcedure;

import java.util.Collection;
import java.util.Collections;

public final class EmptyCache implements TypeCache {

	public static final EmptyCache INSTANCE = new EmptyCache();

	private EmptyCache() {
	}

	public boolean isCaching() {
		return false;
	}

	public boolean isUpdated() {
		return true;
	}

	public void setInitialized() {
	}

	public int[] getToUpdateList() {
		// A new empty array is returned on each call.
		return new int[0];
	}

	public boolean isToUpdate(int id) {
		return false;
	}

	public void setToUpdate(int id) {
	}

	/**
	 * Every id gives null, just like a miss in DescriptorMapSet.
	 */
	public BaseDescriptor getDescriptor(int id) {
		return null;
	}

	public boolean contains(int id) {
		return false;
	}

	public Collection getAllDescriptors() {
		return Collections.emptyList();
	}

	public void add(BaseDescriptor descriptor) {
	}

	public void remove(int id) {
	}

	public void clear() {
	}

	public void forEachId(TIntProcedure procedure) {
	}
}
