/*
 * Component listener for the presences supplier: the component being shown calls access$500 with
 * the supplier, and being hidden calls access$600, with both results discarded.
 */
package axs.gui.apps.tailored.search;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

final class PresencesSiteUserSearchStatefulComponentSupplierClosure3 extends ComponentAdapter {

	final StatefulComponentSupplier supplier;

	PresencesSiteUserSearchStatefulComponentSupplierClosure3(StatefulComponentSupplier supplier) {
		this.supplier = supplier;
	}

	@Override
	public void componentShown(ComponentEvent e) {
		StatefulComponentSupplier.access$500(supplier);
	}

	@Override
	public void componentHidden(ComponentEvent e) {
		StatefulComponentSupplier.access$600(supplier);
	}
}
