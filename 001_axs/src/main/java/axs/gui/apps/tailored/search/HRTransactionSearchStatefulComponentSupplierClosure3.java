/*
 * Component listener for the HR transaction search supplier: the component being shown calls
 * access$200 and being hidden calls access$300, each with the supplier as argument and its result
 * discarded.
 */
package axs.gui.apps.tailored.search;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

final class HRTransactionSearchStatefulComponentSupplierClosure3 extends ComponentAdapter {

	final HRTransactionSearchStatefulComponentSupplier supplier;

	HRTransactionSearchStatefulComponentSupplierClosure3(HRTransactionSearchStatefulComponentSupplier supplier) {
		this.supplier = supplier;
	}

	@Override
	public void componentShown(ComponentEvent e) {
		HRTransactionSearchStatefulComponentSupplier.access$200(supplier);
	}

	@Override
	public void componentHidden(ComponentEvent e) {
		HRTransactionSearchStatefulComponentSupplier.access$300(supplier);
	}
}
