/*
 * ListModel extended with bulk clear and append, iteration and index lookup; ListListModel
 * implements it.
 */
package axs.gui.util.models;

import java.util.Collection;
import java.util.Iterator;

import javax.swing.ListModel;

public interface ListlikeListModel<T> extends ListModel<T> {

	void clear();

	void addAll(Collection<? extends T> collection);

	Iterator<T> iterator();

	Iterator<T> elements();

	int indexOf(Object element);
}
