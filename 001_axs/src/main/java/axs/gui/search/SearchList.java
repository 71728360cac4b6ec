/*
 * Single-selection JList showing search result descriptors held in a Glazed Lists BasicEventList.
 * The list is wrapped with eventListModelWithThreadProxyList, which forwards list changes to the
 * Swing event thread, so results can be added from a worker thread. Every method that reads or
 * changes the list holds the list's read or write lock while doing so. Clicks are handled by a
 * SearchResultListener and cells are drawn by the public renderer.
 */
package axs.gui.search;

import axs.client.event.ObjectChangeEvent;
import axs.client.event.ObjectChangeListener;
import axs.gui.util.GuiConstants;
import axs.gui.util.GuiLogger;
import axs.gui.util.renderer.SearchListCellRenderer;
import axs.wsm.descriptor.BaseDescriptor;

import ca.odell.glazedlists.BasicEventList;
import ca.odell.glazedlists.EventList;
import ca.odell.glazedlists.swing.DefaultEventListModel;
import ca.odell.glazedlists.swing.GlazedListsSwing;

import com.google.common.collect.ImmutableList;

import java.util.Collection;
import java.util.List;
import java.util.ListIterator;

import javax.swing.JList;
import javax.swing.ListSelectionModel;

public class SearchList extends JList implements ObjectChangeListener {

	private static final long serialVersionUID = -1969989753009535022L;
	private EventList<BaseDescriptor> list;
	private DefaultEventListModel<BaseDescriptor> model;
	public SearchListCellRenderer renderer;
	private SearchResultListener searchListener;

	public SearchList(){
		super();
		setFixedCellWidth(160);
		setCursor(GuiConstants.HAND_CURSOR);
		setVisibleRowCount(13);
		setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		list = new BasicEventList<BaseDescriptor>();
		model = GlazedListsSwing.<BaseDescriptor>eventListModelWithThreadProxyList(list);
		setModel(model);
		searchListener = new SearchResultListener(this, this);
		addMouseListener(searchListener);
		renderer = new SearchListCellRenderer();
		setCellRenderer(renderer);
		setFixedCellHeight(20);
	}

	public void addResults(Collection resultList) {
		if (resultList == null) return;
        GuiLogger.debug(getClass(), "addResults() list size:" + list.size() + " - adding " + resultList.size() + " elements");
		// The finally block releases the write lock even if addAll throws, so the list is never
		// left locked.
		list.getReadWriteLock().writeLock().lock();
		try {
		    list.addAll(resultList);
		} finally {
			list.getReadWriteLock().writeLock().unlock();
		}
        GuiLogger.debug(getClass(), "addResults() end");
	}

	public void setResults(Collection results) {
		if (results == null) return;
		// reset current search
		clear();
		addResults(results);
	}

	public void clear() {
		list.getReadWriteLock().writeLock().lock();
		try {
			list.clear();
		} finally {
			list.getReadWriteLock().writeLock().unlock();
		}
	}

	/**
	 * Replaces in place every element whose id equals descriptor's id, whatever its type, so its
	 * position in the list is kept.
	 */
	public void updateResult(BaseDescriptor descriptor) {
		int descId = descriptor.getId();
		list.getReadWriteLock().writeLock().lock();
		try {
			ListIterator<BaseDescriptor> iterator = list.listIterator();
			while (iterator.hasNext()) {
				BaseDescriptor current = iterator.next();
				int id = current.getId();
				if (id == descId) {
					// refresh object
					iterator.set(descriptor);
				}
			}
		} finally {
			list.getReadWriteLock().writeLock().unlock();
		}
	}

	public void removeResult(BaseDescriptor resultDescriptor) {
		list.getReadWriteLock().writeLock().lock();
		try {
			// Removes the first element equal to resultDescriptor according to equals.
			list.remove(resultDescriptor);
		} finally {
			list.getReadWriteLock().writeLock().unlock();
		}
		revalidate();
	}

	public void setSelectedDescriptor(short type, int id) {
		list.getReadWriteLock().readLock().lock();
		try {
			ListIterator<BaseDescriptor> iterator = list.listIterator();
			while (iterator.hasNext()) {
				BaseDescriptor descriptor = iterator.next();
				if (descriptor.getType() == type && descriptor.getId() == id) {
					// previousIndex() after next() is the index of the element just returned; if
					// several elements match, the last match ends up selected.
					setSelectedIndex(iterator.previousIndex());
				}
			}
		} finally {
			list.getReadWriteLock().readLock().unlock();
		}
	}

	@Override
	public void objectChanged(ObjectChangeEvent evt) {
	}

	public boolean isEmpty() {
		list.getReadWriteLock().readLock().lock();
		try {
			return list.isEmpty();
		} finally {
			list.getReadWriteLock().readLock().unlock();
		}
	}

	public List<BaseDescriptor> getElements(){
		list.getReadWriteLock().readLock().lock();
		try {
			// Returns a copy taken under the read lock, so later changes to the list do not show
			// in it.
			return ImmutableList.<BaseDescriptor>copyOf(list);
		} finally {
			list.getReadWriteLock().readLock().unlock();
		}
	}
}
