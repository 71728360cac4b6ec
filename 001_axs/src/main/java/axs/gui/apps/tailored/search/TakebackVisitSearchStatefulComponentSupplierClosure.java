/*
 * Swing action that, on each firing, creates a TakebackVisitSearch.PerformSearch from the supplier
 * with export set to true and starts it, so it runs the TakebackVisitSearchExport report.
 */
package axs.gui.apps.tailored.search;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.Icon;

final class TakebackVisitSearchStatefulComponentSupplierClosure extends AbstractAction {

	private static final long serialVersionUID = 1L;

	final TakebackVisitStatefulComponentSupplier supplier;

	TakebackVisitSearchStatefulComponentSupplierClosure(TakebackVisitStatefulComponentSupplier supplier, String name, Icon icon) {
		super(name, icon);
		this.supplier = supplier;
	}

	public void actionPerformed(ActionEvent e) {
		new TakebackVisitSearch.PerformSearch(supplier, true).start();
	}
}
