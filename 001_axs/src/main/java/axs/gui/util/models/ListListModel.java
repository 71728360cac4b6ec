/*
 * Swing list model over an internal ArrayList that only grows by appending and only shrinks by
 * clearing, firing the matching interval events.
 */
package axs.gui.util.models;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import javax.swing.AbstractListModel;

public class ListListModel<T> extends AbstractListModel<T> implements ListlikeListModel<T> {

	private static final long serialVersionUID = 1L;

	private final List<T> list = new ArrayList<T>();

	public int getSize() {
		return list.size();
	}

	public T getElementAt(int index) {
		return list.get(index);
	}

	public void clear() {
		int size = list.size();
		if (size > 0) {
			list.clear();
			// The event fires only when something was removed, because an empty list has no valid
			// end index.
			fireIntervalRemoved(this, 0, size - 1);
		}
	}

	public void addAll(Collection<? extends T> collection) {
		if (collection == null || collection.isEmpty()) {
			return;
		}
		int start = list.size();
		list.addAll(collection);
		// Example: with 3 existing elements, adding 2 fires the interval 3 to 4.
		fireIntervalAdded(this, start, list.size() - 1);
	}

	public Iterator<T> iterator() {
		// The view is unmodifiable so that iteration cannot remove elements without firing events.
		return Collections.unmodifiableList(list).iterator();
	}

	public Iterator<T> elements() {
		return iterator();
	}

	public int indexOf(Object element) {
		return list.indexOf(element);
	}
}
