/*
 * Ties a component's visibility to the gate user search supplier: the component being shown calls
 * activate and being hidden calls deactivate, so the supplier follows whether the component is on
 * screen.
 */
package axs.gui.apps.tailored.search;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

final class GateUserSearchStatefulComponentSupplierClosure3 extends ComponentAdapter {

	final GateUserSearchStatefulComponentSupplier supplier;

	GateUserSearchStatefulComponentSupplierClosure3(GateUserSearchStatefulComponentSupplier supplier) {
		this.supplier = supplier;
	}

	@Override
	public void componentShown(ComponentEvent e) {
		supplier.activate();
	}

	@Override
	public void componentHidden(ComponentEvent e) {
		supplier.deactivate();
	}
}
