/*
 * Loads the object list of one of two panels, chosen by the object type the panel reports: type 0
 * takes access$100, types accepted by isSearchedByName take access$200, and every other type takes
 * access$300. Both panels offer the same three paths, so only the field that was set decides which
 * panel is used.
 */
package axs.gui.search.panel.tiny;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ObjectListLoader implements ActionListener {

	/**
	 * Exactly one of the two fields is non-null, set by the constructor used.
	 */
	private final ObjectSearchTinyPanel objectPanel;
	private final ObjectPhisicalSearchTinyPanel phisicalPanel;

	ObjectListLoader(ObjectSearchTinyPanel panel) {
		this.objectPanel = panel;
		this.phisicalPanel = null;
	}

	ObjectListLoader(ObjectPhisicalSearchTinyPanel panel) {
		this.objectPanel = null;
		this.phisicalPanel = panel;
	}

	/**
	 * Users are too many for a combo: they are searched by name
	 */
	private static boolean isSearchedByName(short type) {
		// For example, type 28 returns true, while type 12 falls to default and returns false.
		switch (type) {
		case 18:
		case 28:
		case 29:
		case 30:
		case 33:
		case 133:
			return true;
		default:
			return false;
		}
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		if (objectPanel != null) {
			short type = objectPanel.getObjectType();
			if (type == 0)
				ObjectSearchTinyPanel.access$100(objectPanel);
			else if (isSearchedByName(type))
				ObjectSearchTinyPanel.access$200(objectPanel);
			else
				ObjectSearchTinyPanel.access$300(objectPanel);
		}
		else {
			short type = phisicalPanel.getObjectType();
			if (type == 0)
				ObjectPhisicalSearchTinyPanel.access$100(phisicalPanel);
			else if (isSearchedByName(type))
				ObjectPhisicalSearchTinyPanel.access$200(phisicalPanel);
			else
				ObjectPhisicalSearchTinyPanel.access$300(phisicalPanel);
		}
	}
}
