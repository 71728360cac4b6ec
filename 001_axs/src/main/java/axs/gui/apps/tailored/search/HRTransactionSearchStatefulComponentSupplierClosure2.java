/*
 * Swing action that, on each firing, builds a HRTransactionSearch.PerformSearch with export false
 * from the supplier returned by access$100 and starts it, so the search reads the controls at
 * click time.
 */
package axs.gui.apps.tailored.search;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.Icon;

final class HRTransactionSearchStatefulComponentSupplierClosure2 extends AbstractAction {

	private static final long serialVersionUID = 1L;

	final HRTransactionSearchStatefulComponentSupplier supplier;

	HRTransactionSearchStatefulComponentSupplierClosure2(HRTransactionSearchStatefulComponentSupplier supplier, String name, Icon icon) {
		super(name, icon);
		this.supplier = supplier;
	}

	public void actionPerformed(ActionEvent e) {
		new HRTransactionSearch.PerformSearch(HRTransactionSearchStatefulComponentSupplier.access$100(supplier), false).start();
	}
}
