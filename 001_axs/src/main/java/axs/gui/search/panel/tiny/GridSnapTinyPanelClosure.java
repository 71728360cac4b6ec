/*
 * On each action, passes the checkbox state from access$100 to setGridSnap on the object from
 * access$000.
 */
package axs.gui.search.panel.tiny;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class GridSnapTinyPanelClosure implements ActionListener {

	final GridSnapTinyPanel panel;

	GridSnapTinyPanelClosure(GridSnapTinyPanel panel) {
		this.panel = panel;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		GridSnapTinyPanel.access$000(panel).setGridSnap(GridSnapTinyPanel.access$100(panel).isSelected());
	}
}
