/*
 * Adds two read-only columns after the descriptor column, synch first and then state. Their values
 * are held in identity maps keyed by descriptor and are cleared when the rows are replaced or
 * cleared.
 */
package axs.gui.components.table;

import axs.gui.components.table.init.StatefulSynchDescriptorTableInitializer;
import axs.gui.managers.ResourceManager;
import axs.wsm.descriptor.BaseDescriptor;

import java.util.Collection;
import java.util.IdentityHashMap;
import java.util.Map;

/**
 * Descriptor table that also shows how each descriptor matches its copy on
 * a remote device and the state of that copy.
 */
public class StatefulSynchDescriptorTable extends DescriptorTable {

	private static final long serialVersionUID = 1L;

	private final Map<Object, ObjectSynch> synchs = new IdentityHashMap<Object, ObjectSynch>();

	private final Map<Object, ObjectState> states = new IdentityHashMap<Object, ObjectState>();

	public StatefulSynchDescriptorTable(StatefulSynchDescriptorTableInitializer init) {
		super(init);
	}

	public void setDescriptors(Collection collection) {
		synchs.clear();
		states.clear();
		super.setDescriptors(collection);
	}

	/**
	 * A descriptor that is not in the table is still stored, but nothing is redrawn; the next
	 * setDescriptors or clear drops it.
	 */
	public void setSynch(BaseDescriptor descriptor, ObjectSynch synch) {
		synchs.put(descriptor, synch);
		fireRowChanged(descriptor);
	}

	public void setState(BaseDescriptor descriptor, ObjectState state) {
		states.put(descriptor, state);
		fireRowChanged(descriptor);
	}

	public void clear() {
		synchs.clear();
		states.clear();
		super.clear();
	}

	/**
	 * Neither column is editable, since isExtraEditable keeps the base answer of false.
	 */
	protected int getExtraColumnCount() {
		return 2;
	}

	protected String getExtraColumnName(int column) {
		StatefulSynchDescriptorTableInitializer init = (StatefulSynchDescriptorTableInitializer) getInitializer();
		return column == 0 ? init.getSynchTitle() : init.getStateTitle();
	}

	/**
	 * Column 0 shows the resource text for the synch; for example, CHANGED looks up
	 * ObjectSynch.CHANGED. A descriptor with no synch or state set shows an empty cell.
	 */
	protected Object getExtraValue(Object descriptor, int column) {
		if (column == 0) {
			ObjectSynch synch = synchs.get(descriptor);
			return synch == null ? "" : ResourceManager.getString("ObjectSynch." + synch.name());
		}
		ObjectState state = states.get(descriptor);
		return state == null ? "" : state.toString();
	}
}
