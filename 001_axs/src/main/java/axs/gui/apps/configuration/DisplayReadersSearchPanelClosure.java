/*
 * Compares the event source by identity with the panel values from access$000, access$200 and
 * access$400, and on a match calls access$100, access$300 or access$500 on the panel. A null or
 * unmatched source does nothing.
 */
package axs.gui.apps.configuration;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class DisplayReadersSearchPanelClosure implements ActionListener {

	final DisplayReadersSearchPanel panel;

	DisplayReadersSearchPanelClosure(DisplayReadersSearchPanel panel) {
		this.panel = panel;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		Object source = e.getSource();
		if (source == null)
			return;
		if (source == DisplayReadersSearchPanel.access$000(panel))
			DisplayReadersSearchPanel.access$100(panel);
		else if (source == DisplayReadersSearchPanel.access$200(panel))
			DisplayReadersSearchPanel.access$300(panel);
		else if (source == DisplayReadersSearchPanel.access$400(panel))
			DisplayReadersSearchPanel.access$500(panel);
	}
}
