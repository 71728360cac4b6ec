/*
 * Swing action that, on each firing, creates a PresencesSiteUserSearch.PerformSearch from the
 * supplier with export false and starts it, so the current control values are read at click time.
 */
package axs.gui.apps.tailored.search;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.Icon;

final class PresencesSiteUserSearchStatefulComponentSupplierClosure2 extends AbstractAction {

	private static final long serialVersionUID = 1L;

	final StatefulComponentSupplier supplier;

	PresencesSiteUserSearchStatefulComponentSupplierClosure2(StatefulComponentSupplier supplier, String name, Icon icon) {
		super(name, icon);
		this.supplier = supplier;
	}

	public void actionPerformed(ActionEvent e) {
		new PresencesSiteUserSearch.PerformSearch(supplier, false).start();
	}
}
