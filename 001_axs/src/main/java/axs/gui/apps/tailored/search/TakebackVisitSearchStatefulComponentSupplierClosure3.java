/*
 * Component listener for the takeback visit supplier: the component being shown calls access$300
 * with the supplier and being hidden calls access$400, with the returned values discarded.
 */
package axs.gui.apps.tailored.search;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

final class TakebackVisitSearchStatefulComponentSupplierClosure3 extends ComponentAdapter {

	final TakebackVisitStatefulComponentSupplier supplier;

	TakebackVisitSearchStatefulComponentSupplierClosure3(TakebackVisitStatefulComponentSupplier supplier) {
		this.supplier = supplier;
	}

	@Override
	public void componentShown(ComponentEvent e) {
		TakebackVisitStatefulComponentSupplier.access$300(supplier);
	}

	@Override
	public void componentHidden(ComponentEvent e) {
		TakebackVisitStatefulComponentSupplier.access$400(supplier);
	}
}
