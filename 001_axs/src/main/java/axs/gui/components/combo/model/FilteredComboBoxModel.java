/*
 * Combo model that keeps every element added and exposes only those the current predicate accepts.
 * Each change of the elements or of the predicate rebuilds the shown list through refilter, which
 * fires the removal of the whole old range and then the addition of the new one. refilter also
 * drops the selection when it is no longer shown. Size, index access, indexOf and iterator all
 * work on the shown list; only elements walks the full list.
 */
package axs.gui.components.combo.model;

import axs.gui.util.models.ListlikeListModel;

import com.google.common.base.Predicate;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import javax.swing.AbstractListModel;
import javax.swing.ComboBoxModel;

/**
 * Combo model that holds elements of a type and shows those accepted by a predicate.
 */
public class FilteredComboBoxModel<T> extends AbstractListModel<T> implements ComboBoxModel<T>, ListlikeListModel<T> {

	private static final long serialVersionUID = 1L;

	private final Class<T> type;

	private final List<T> elements = new ArrayList<T>();

	private final List<T> shown = new ArrayList<T>();

	private Predicate<? super T> predicate;

	private Object selected;

	public FilteredComboBoxModel(Class<T> type, Predicate<? super T> predicate) {
		this.type = type;
		this.predicate = predicate;
	}

	/**
	 * Shows the elements accepted by the given predicate.
	 */
	public void setPredicate(Predicate<? super T> predicate) {
		this.predicate = predicate;
		refilter();
	}

	/**
	 * Example: with 3 elements shown and 2 accepted by the new predicate, listeners get removed
	 * 0..2 and then added 0..1; an empty list on either side fires nothing for that side.
	 */
	private void refilter() {
		int oldSize = shown.size();
		shown.clear();
		if (oldSize > 0) {
			fireIntervalRemoved(this, 0, oldSize - 1);
		}
		for (T element : elements) {
			if (predicate.apply(element)) {
				shown.add(element);
			}
		}
		// A selection that the new predicate hides becomes null, so the combo never shows an item
		// that is missing from its list.
		if (!shown.contains(selected)) {
			selected = null;
		}
		if (!shown.isEmpty()) {
			fireIntervalAdded(this, 0, shown.size() - 1);
		}
	}

	public int getSize() {
		return shown.size();
	}

	public T getElementAt(int index) {
		return shown.get(index);
	}

	public void setSelectedItem(Object item) {
		selected = item;
		// The -1, -1 interval is the combo box model way of telling listeners that the selection,
		// not the list, changed.
		fireContentsChanged(this, -1, -1);
	}

	public Object getSelectedItem() {
		return selected;
	}

	public void clear() {
		elements.clear();
		refilter();
	}

	public void addAll(Collection<? extends T> collection) {
		for (Object element : collection) {
			// Elements that are not instances of the model's type, null among them, are skipped
			// without notice.
			if (type.isInstance(element)) {
				elements.add(type.cast(element));
			}
		}
		refilter();
	}

	/**
	 * @return the elements shown
	 */
	public Iterator<T> iterator() {
		// The view is read-only, so remove through this iterator throws instead of changing the
		// model unseen.
		return Collections.unmodifiableList(shown).iterator();
	}

	/**
	 * @return all the elements, shown or not
	 */
	public Iterator<T> elements() {
		return Collections.unmodifiableList(elements).iterator();
	}

	public int indexOf(Object element) {
		return shown.indexOf(element);
	}
}
