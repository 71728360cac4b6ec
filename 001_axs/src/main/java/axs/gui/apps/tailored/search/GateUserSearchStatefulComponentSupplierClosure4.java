/*
 * Listens to a combo model and, each time its contents change, replaces the predicate of the
 * object reached through _access$500 with one built from the item selected in the combo reached
 * through _access$200.
 */
package axs.gui.apps.tailored.search;

import axs.wsm.descriptor.BaseDescriptor;

import com.google.common.base.Predicates;

import javax.swing.event.ListDataEvent;
import javax.swing.event.ListDataListener;

/**
 * Shows only the gates of the selected site.
 */
final class GateUserSearchStatefulComponentSupplierClosure4 implements ListDataListener {

	final GateUserSearchStatefulComponentSupplier supplier;

	GateUserSearchStatefulComponentSupplierClosure4(GateUserSearchStatefulComponentSupplier supplier) {
		this.supplier = supplier;
	}

	public void contentsChanged(ListDataEvent e) {
		Object selected = GateUserSearch._access$200(supplier.owner).getCombo().getSelectedItem();
		// Only a BaseDescriptor selection yields an id-based predicate; anything else, including
		// null when nothing is chosen, falls to alwaysFalse, so no entry passes the filter.
		if (selected instanceof BaseDescriptor) {
			GateUserSearch._access$500(supplier.owner).setPredicate(
					new GateUserSearchStatefulComponentSupplierClosure4x1(this, ((BaseDescriptor) selected).getId()));
		} else {
			GateUserSearch._access$500(supplier.owner).setPredicate(Predicates.alwaysFalse());
		}
	}

	/**
	 * Adding or removing entries does not refilter; only contentsChanged resets the predicate.
	 */
	public void intervalAdded(ListDataEvent e) {
	}

	public void intervalRemoved(ListDataEvent e) {
	}
}
