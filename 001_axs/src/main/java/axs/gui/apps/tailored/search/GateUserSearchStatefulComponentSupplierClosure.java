/*
 * Swing action, given its name and icon at construction, that calls print(true) on the owner held
 * by its supplier each time it fires, so every click asks that owner for a print.
 */
package axs.gui.apps.tailored.search;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.Icon;

final class GateUserSearchStatefulComponentSupplierClosure extends AbstractAction {

	private static final long serialVersionUID = 1L;

	final GateUserSearchStatefulComponentSupplier supplier;

	GateUserSearchStatefulComponentSupplierClosure(GateUserSearchStatefulComponentSupplier supplier, String name, Icon icon) {
		super(name, icon);
		this.supplier = supplier;
	}

	public void actionPerformed(ActionEvent e) {
		supplier.owner.print(true);
	}
}
