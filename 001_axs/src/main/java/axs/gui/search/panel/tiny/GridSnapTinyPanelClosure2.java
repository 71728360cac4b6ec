/*
 * On each change, reads the value of access$200 as a Number, truncates it to an int (10.7 gives
 * 10), and passes it to setGridSize.
 */
package axs.gui.search.panel.tiny;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

class GridSnapTinyPanelClosure2 implements ChangeListener {

	final GridSnapTinyPanel panel;

	GridSnapTinyPanelClosure2(GridSnapTinyPanel panel) {
		this.panel = panel;
	}

	@Override
	public void stateChanged(ChangeEvent e) {
		GridSnapTinyPanel.access$000(panel).setGridSize(((Number) GridSnapTinyPanel.access$200(panel).getValue()).intValue());
	}
}
