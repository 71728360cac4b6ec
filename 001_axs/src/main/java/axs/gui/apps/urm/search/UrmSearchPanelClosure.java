/*
 * Action listener for a UrmSearchPanel. It compares the event source by identity with the object
 * returned by each paired accessor, in order. For the first match it runs the accessor paired with
 * it, for example access$100 for access$000.
 */
package axs.gui.apps.urm.search;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class UrmSearchPanelClosure implements ActionListener {

	final UrmSearchPanel panel;

	UrmSearchPanelClosure(UrmSearchPanel panel) {
		this.panel = panel;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		Object source = e.getSource();
		// Events without a source are ignored, and a source that matches no pair does nothing.
		if (source == null)
			return;
		// Comparison is by reference: only the exact object an accessor returns matches, not an
		// equal copy, and the first match wins.
		if (source == UrmSearchPanel.access$000(panel))
			UrmSearchPanel.access$100(panel);
		else if (source == UrmSearchPanel.access$200(panel))
			UrmSearchPanel.access$300(panel);
		else if (source == UrmSearchPanel.access$400(panel))
			UrmSearchPanel.access$500(panel);
		else if (source == UrmSearchPanel.access$600(panel))
			UrmSearchPanel.access$700(panel);
		else if (source == UrmSearchPanel.access$800(panel))
			UrmSearchPanel.access$900(panel);
		else if (source == UrmSearchPanel.access$1000(panel))
			UrmSearchPanel.access$1100(panel);
		else if (source == UrmSearchPanel.access$1200(panel))
			UrmSearchPanel.access$1300(panel);
		else if (source == UrmSearchPanel.access$1400(panel))
			UrmSearchPanel.access$1500(panel);
		else if (source == UrmSearchPanel.access$1600(panel))
			UrmSearchPanel.access$1700(panel);
		else if (source == UrmSearchPanel.access$1800(panel))
			UrmSearchPanel.access$1900(panel);
		else if (source == UrmSearchPanel.access$2000(panel))
			UrmSearchPanel.access$2100(panel);
		else if (source == UrmSearchPanel.access$2200(panel))
			UrmSearchPanel.access$2300(panel);
		else if (source == UrmSearchPanel.access$2400(panel))
			UrmSearchPanel.access$2500(panel);
		else if (source == UrmSearchPanel.access$2800(panel))
			UrmSearchPanel.access$2900(panel);
		else if (source == UrmSearchPanel.access$3000(panel))
			UrmSearchPanel.access$3100(panel);
		else if (source == UrmSearchPanel.access$3300(panel))
			UrmSearchPanel.access$3400(panel);
	}
}
