/*
 * Component listener for the unwelcome users supplier: the component being shown calls activate
 * and being hidden calls deactivate, so the supplier follows the component's visibility.
 */
package axs.gui.apps.tailored.search;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

final class UnwelcomeUsersListSearchStatefulComponentSupplierClosure3 extends ComponentAdapter {

	final UnwelcomeUsersStatefulComponentSupplier supplier;

	UnwelcomeUsersListSearchStatefulComponentSupplierClosure3(UnwelcomeUsersStatefulComponentSupplier supplier) {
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
