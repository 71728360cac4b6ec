/*
 * Keeps a list of descriptor objects as the only data of a private table model: row i is the i-th
 * descriptor and column 0 shows its label. Any further columns come from the protected
 * extra-column hooks that subclasses override, with their indexes shifted down by one. Replacing,
 * clearing and removing descriptors change the list and then fire the matching model event. A left
 * double click opens the clicked descriptor through the initializer's viewer, if it has one.
 */
package axs.gui.components.table;

import axs.gui.components.table.init.DescriptorTableInitializer;
import axs.gui.thread.InterruptibleWorker;
import axs.gui.thread.job.WorkerJob;
import axs.wsm.descriptor.BaseDescriptor;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.SwingUtilities;
import javax.swing.table.AbstractTableModel;

/**
 * Table of descriptors, shown by the labels and in the order of its initializer.
 * A double click opens the descriptor in a window.
 */
public class DescriptorTable extends JTable {

	private static final long serialVersionUID = 1L;

	private final DescriptorTableInitializer init;

	private final List<Object> descriptors = new ArrayList<Object>();

	private final DescriptorTableModel model;

	private final MouseAdapter mouseListener;

	public DescriptorTable(DescriptorTableInitializer init) {
		this.init = init;
		this.model = new DescriptorTableModel();
		setModel(model);
		setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		getTableHeader().setReorderingAllowed(false);
		mouseListener = new MouseAdapter() {
			public void mouseClicked(MouseEvent e) {
				// Single clicks and other buttons are ignored. Below the last row, rowAtPoint
				// gives -1, which the next check skips.
				if (e.getClickCount() < 2 || !SwingUtilities.isLeftMouseButton(e)) {
					return;
				}
				int row = rowAtPoint(e.getPoint());
				if (row >= 0 && getInitializer().getViewerApp() != null) {
					getInitializer().getViewerApp().openViewerInWindow(getDescriptor(row));
				}
			}
		};
		addMouseListener(mouseListener);
	}

	protected DescriptorTableInitializer getInitializer() {
		return init;
	}

	/**
	 * Shows the given descriptors, in the order of the initializer.
	 */
	@SuppressWarnings("unchecked")
	public void setDescriptors(Collection collection) {
		descriptors.clear();
		// A null collection leaves the table empty. Items are copied into the table's own list, so
		// later changes to the collection do not show until this method is called again.
		if (collection != null) {
			descriptors.addAll(collection);
			if (init.getComparator() != null) {
				// Sorting works on the table's own list; without a comparator, rows keep the
				// collection's iteration order.
				Collections.sort(descriptors, init.getComparator());
			}
		}
		model.fireTableDataChanged();
	}

	public void clear() {
		descriptors.clear();
		model.fireTableDataChanged();
	}

	public void removeDescriptor(BaseDescriptor descriptor) {
		int row = indexOf(descriptor);
		if (row >= 0) {
			descriptors.remove(row);
			model.fireTableRowsDeleted(row, row);
		}
	}

	/**
	 * @return the row of the given descriptor, -1 if it is not shown
	 */
	protected int indexOf(Object descriptor) {
		// The exact object is searched for first, and only if it is absent does indexOf fall back
		// to equals. So of two equal descriptors, the one passed in is the one found.
		for (int i = 0; i < descriptors.size(); i++) {
			Object d = descriptors.get(i);
			if (d == descriptor) {
				return i;
			}
		}
		return descriptors.indexOf(descriptor);
	}

	public BaseDescriptor getDescriptor(int row) {
		// Throws IndexOutOfBoundsException for a row outside 0 to size minus 1.
		return (BaseDescriptor) descriptors.get(row);
	}

	/**
	 * @return the selected descriptor, <tt>null</tt> if none
	 */
	public BaseDescriptor getSelectedDescriptor() {
		int row = getSelectedRow();
		return row < 0 ? null : getDescriptor(row);
	}

	/**
	 * Runs the job in a worker; the job fills the table when it is done.
	 */
	public InterruptibleWorker refreshAsynchronously(WorkerJob job) {
		// The worker is returned after start, so the caller keeps a handle to it.
		InterruptibleWorker worker = new InterruptibleWorker(job);
		worker.start();
		return worker;
	}

	/**
	 * Detaches the double-click listener and empties the list without firing a model event.
	 */
	public void destroy() {
		removeMouseListener(mouseListener);
		descriptors.clear();
	}

	/* columns after the first one, for the subclasses */

	protected int getExtraColumnCount() {
		// These defaults give no extra columns. A subclass that returns n here must also answer
		// the other hooks for columns 0 to n-1.
		return 0;
	}

	protected String getExtraColumnName(int column) {
		return null;
	}

	protected Class<?> getExtraColumnClass(int column) {
		return Object.class;
	}

	protected Object getExtraValue(Object descriptor, int column) {
		return null;
	}

	protected boolean isExtraEditable(Object descriptor, int column) {
		return false;
	}

	protected void setExtraValue(Object descriptor, int column, Object value) {
	}

	/**
	 * Descriptors that are not shown are skipped, so a change to them redraws nothing.
	 */
	protected void fireRowChanged(Object descriptor) {
		int row = indexOf(descriptor);
		if (row >= 0) {
			model.fireTableRowsUpdated(row, row);
		}
	}

	private class DescriptorTableModel extends AbstractTableModel {

		private static final long serialVersionUID = 1L;

		public int getRowCount() {
			return descriptors.size();
		}

		public int getColumnCount() {
			// For example, CheckDescriptorTable adds 1, giving 2 columns: the label and the check
			// box.
			return 1 + getExtraColumnCount();
		}

		public String getColumnName(int column) {
			return column == 0 ? init.getTitle() : getExtraColumnName(column - 1);
		}

		public Class<?> getColumnClass(int column) {
			return column == 0 ? String.class : getExtraColumnClass(column - 1);
		}

		public Object getValueAt(int row, int column) {
			Object descriptor = descriptors.get(row);
			if (column > 0) {
				return getExtraValue(descriptor, column - 1);
			}
			// Without a label factory, or for an item that is not a BaseDescriptor, the cell shows
			// String.valueOf of the item.
			if (init.getLabelFactory() != null && descriptor instanceof BaseDescriptor) {
				return init.getLabelFactory().getLabel((BaseDescriptor) descriptor);
			}
			return String.valueOf(descriptor);
		}

		public boolean isCellEditable(int row, int column) {
			return column > 0 && isExtraEditable(descriptors.get(row), column - 1);
		}

		public void setValueAt(Object value, int row, int column) {
			if (column > 0) {
				// Column 0 is never written. Extra values go to the hook, and only that cell is
				// repainted.
				setExtraValue(descriptors.get(row), column - 1, value);
				fireTableCellUpdated(row, column);
			}
		}
	}
}
