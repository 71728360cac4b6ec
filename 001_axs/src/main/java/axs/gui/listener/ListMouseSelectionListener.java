/*
 * Turns plain left-clicks on a list into toggles: each click flips that row's selection and keeps
 * the others. Clicks with Ctrl or Shift are left to the list's normal handling. The installed
 * model ignores a single-row replacing selection made while the value is adjusting, as during a
 * mouse press. Without that, the plain click would collapse the selection to one row.
 */
package axs.gui.listener;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.DefaultListSelectionModel;
import javax.swing.JList;
import javax.swing.ListSelectionModel;
import javax.swing.SwingUtilities;

public class ListMouseSelectionListener extends MouseAdapter {

	private final JList list;

	public ListMouseSelectionListener(JList list) {
		this.list = list;
		// The list's previous selection model, along with its selection, is replaced here.
		list.setSelectionModel(new ToggleSelectionModel());
	}

	public void mousePressed(MouseEvent e) {
		if (!SwingUtilities.isLeftMouseButton(e) || e.isControlDown() || e.isShiftDown() || !list.isEnabled()) {
			return;
		}
		int index = list.locationToIndex(e.getPoint());
		// `locationToIndex` returns the nearest row even for clicks below the last one. The bounds
		// check limits toggling to clicks on an actual row.
		if (index < 0 || !list.getCellBounds(index, index).contains(e.getPoint())) {
			return;
		}
		ToggleSelectionModel model = (ToggleSelectionModel) list.getSelectionModel();
		model.toggle(index);
	}

	public void selectAll() {
		int size = list.getModel().getSize();
		if (size > 0) {
			// With one row, the range is (0,0). The model ignores that range while the value is
			// adjusting.
			list.getSelectionModel().setSelectionInterval(0, size - 1);
		}
	}

	public void clearSelection() {
		list.clearSelection();
	}

	public void selectIndices(Integer[] indices) {
		ListSelectionModel model = list.getSelectionModel();
		// Adjusting is on while the adds run, then switched off. Listeners that skip adjusting
		// events therefore react only once, at the end.
		model.setValueIsAdjusting(true);
		model.clearSelection();
		int size = list.getModel().getSize();
		for (Integer index : indices) {
			// Null, negative and out-of-range indices are skipped. Duplicate indices leave the
			// selection the same.
			if (index != null && index.intValue() >= 0 && index.intValue() < size) {
				model.addSelectionInterval(index.intValue(), index.intValue());
			}
		}
		model.setValueIsAdjusting(false);
	}

	private static class ToggleSelectionModel extends DefaultListSelectionModel {

		private static final long serialVersionUID = 1L;

		/**
		 * True only while `toggle` runs. During that time, `setSelectionInterval` calls pass
		 * through unfiltered.
		 */
		private boolean toggling;

		ToggleSelectionModel() {
			setSelectionMode(MULTIPLE_INTERVAL_SELECTION);
		}

		void toggle(int index) {
			toggling = true;
			if (isSelectedIndex(index)) {
				super.removeSelectionInterval(index, index);
			} else {
				super.addSelectionInterval(index, index);
			}
			toggling = false;
		}

		public void setSelectionInterval(int index0, int index1) {
			// For example, (4,4) while adjusting is ignored. A range such as (2,5), or any call
			// made when not adjusting, goes through.
			if (!toggling && index0 == index1 && getValueIsAdjusting()) {
				return;
			}
			super.setSelectionInterval(index0, index1);
		}
	}
}
