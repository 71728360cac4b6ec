/*
 * Listens to a combo model and, each time its contents change, resets the predicate of the object
 * reached through access$700 from the item selected in the combo reached through access$300.
 */
package axs.gui.apps.tailored.search;

import axs.wsm.descriptor.BaseDescriptor;

import com.google.common.base.Predicates;

import javax.swing.event.ListDataEvent;
import javax.swing.event.ListDataListener;

/**
 * Shows only the gates of the selected site.
 */
final class PresencesSiteUserSearchStatefulComponentSupplierClosure4 implements ListDataListener {

	final StatefulComponentSupplier supplier;

	PresencesSiteUserSearchStatefulComponentSupplierClosure4(StatefulComponentSupplier supplier) {
		this.supplier = supplier;
	}

	public void contentsChanged(ListDataEvent e) {
		Object selected = StatefulComponentSupplier.access$300(supplier).getCombo().getSelectedItem();
		// Only a BaseDescriptor selection yields an id-based predicate; anything else, including
		// null, gives alwaysFalse, so nothing passes.
		if (selected instanceof BaseDescriptor) {
			StatefulComponentSupplier.access$700(supplier).setPredicate(
					new PresencesSiteUserSearchStatefulComponentSupplierClosure4x1(this, ((BaseDescriptor) selected).getId()));
		} else {
			StatefulComponentSupplier.access$700(supplier).setPredicate(Predicates.alwaysFalse());
		}
	}

	/**
	 * Entries being added or removed do not refilter; only contentsChanged does.
	 */
	public void intervalAdded(ListDataEvent e) {
	}

	public void intervalRemoved(ListDataEvent e) {
	}
}
