/*
 * Routes actions of an XPointsSearchPanel. The event source is compared by identity with the
 * values from access$000, access$200 and access$400, and the matching access$100, access$300 or
 * access$500 is called; a null or unmatched source does nothing.
 */
package axs.gui.apps.configuration;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class XPointsSearchPanelClosure implements ActionListener {

	final XPointsSearchPanel panel;

	XPointsSearchPanelClosure(XPointsSearchPanel panel) {
		this.panel = panel;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		Object source = e.getSource();
		if (source == null)
			return;
		if (source == XPointsSearchPanel.access$000(panel))
			XPointsSearchPanel.access$100(panel);
		else if (source == XPointsSearchPanel.access$200(panel))
			XPointsSearchPanel.access$300(panel);
		else if (source == XPointsSearchPanel.access$400(panel))
			XPointsSearchPanel.access$500(panel);
	}
}
