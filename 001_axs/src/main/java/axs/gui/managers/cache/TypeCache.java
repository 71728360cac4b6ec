/*
 * Contract for a per-type descriptor cache: lookups by id, a set of ids marked for update, and an
 * initialized flag that together decide isUpdated. DescriptorMapSet and EmptyCache implement it.
 */
package axs.gui.managers.cache;

import axs.wsm.descriptor.BaseDescriptor;

import gnu.trove.TIntProcedure;

import java.util.Collection;

public interface TypeCache {

	boolean isCaching();

	boolean isUpdated();

	void setInitialized();

	int[] getToUpdateList();

	boolean isToUpdate(int id);

	void setToUpdate(int id);

	BaseDescriptor getDescriptor(int id);

	boolean contains(int id);

	Collection getAllDescriptors();

	void add(BaseDescriptor descriptor);

	void remove(int id);

	void clear();

	void forEachId(TIntProcedure procedure);
}
